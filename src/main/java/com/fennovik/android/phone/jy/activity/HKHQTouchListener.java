/*
 * Hides the soft keyboard for the price input and returns false so the touch still reaches the
 * view.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.MotionEvent;
import android.view.View;

final class HKHQTouchListener implements View.OnTouchListener {
	final JY_RZRQ_HKHQTradeActivity activity;

	HKHQTouchListener(JY_RZRQ_HKHQTradeActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		this.activity.hideSoftKeyboard(this.activity.priceInput);
		return false;
	}
}
