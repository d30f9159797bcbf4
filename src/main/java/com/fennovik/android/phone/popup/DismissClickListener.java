/*
 * Closes the owning icon grid popup whenever the view it is attached to is clicked, by delegating
 * to the popup's guarded dismiss.
 */
package com.fennovik.android.phone.popup;

import android.view.View;

/**
 * 点击非PopWindow窗口时，PopWindow的关闭监听
 */
final class DismissClickListener implements android.view.View.OnClickListener {
	// Activity的IconGridPopup的Holder类
	final IconGridPopup owner;
	
	DismissClickListener( IconGridPopup owner ){
		this.owner = owner;
	}

	@Override
	public final void onClick( View view ) {
		owner.dismiss();
	}
}
