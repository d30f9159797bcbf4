/*
 * Calls resetRowColors on every touch event, including each move; returning false leaves the event
 * to the view's own handling.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * JY_TurnBackToSale_Activity 触摸时调用 resetRowColors，不消费事件
 */
final class TurnBackTouchListener implements View.OnTouchListener {
	final JY_TurnBackToSale_Activity activity;

	TurnBackTouchListener(JY_TurnBackToSale_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.resetRowColors();
		return false;
	}
}
