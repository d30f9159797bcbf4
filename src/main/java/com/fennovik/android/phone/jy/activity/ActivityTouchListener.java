/*
 * Clears the quote row highlighting through resetRowColors on every touch and returns false, so
 * the touched view still handles the event.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.MotionEvent;
import android.view.View;

final class ActivityTouchListener implements View.OnTouchListener {

	final JY_TurnBackToSale_Activity activity;

	ActivityTouchListener(JY_TurnBackToSale_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		this.activity.resetRowColors();
		return false;
	}
}
