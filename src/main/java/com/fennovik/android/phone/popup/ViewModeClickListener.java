/*
 * Maps a click on one of the view-mode rows to its mode number (0, 1, 2, 3, 5 or 6) and stores it
 * through the owning ViewModePopup. A click on an id outside that set changes no mode but still
 * closes the popup.
 */
package com.fennovik.android.phone.popup;

import android.view.View;

import com.fennovik.android.phone.R;

/**
 * Activity的ViewMode的监听器类
 */
final class ViewModeClickListener implements View.OnClickListener{
	// Activity的ViewModePopup的持有类
	final ViewModePopup owner;
	
	ViewModeClickListener( ViewModePopup owner ){
		this.owner = owner;
	}

	@Override
	public final void onClick( View v ) {
		int i = v.getId();
		if( i == R.id.view_model0_layout ) {
			owner.setMode( 0 );
		}
		else if( i == R.id.view_model1_layout ){
			owner.setMode( 1 );
		}
		else if( i == R.id.view_model2_layout  ){
			owner.setMode( 2 );
		}
		else if( i == R.id.view_model3_layout ) {
			owner.setMode( 3 );
		}else if( i == R.id.view_model5_layout ) {
			owner.setMode( 5 );
		}else if( i == R.id.view_model6_layout){
			owner.setMode( 6 );
		}
		// setMode runs before this, so a dismiss listener already finds the new mode stored.
		owner.popupWindow.dismiss();
	}

}
