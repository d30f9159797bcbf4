/*
 * Hides the soft keyboard for the price input on any touch; returning false leaves the event for
 * the touched view to handle as usual.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.MotionEvent;
import android.view.View;

final class HKHQDismissKeyboardTouchListener implements View.OnTouchListener {

	HKHQDismissKeyboardTouchListener(JY_RZRQ_HKHQTradeActivity activity) {
		this.activity = activity;
	}

	final JY_RZRQ_HKHQTradeActivity activity;

	public final boolean onTouch(View view, MotionEvent event) {
		this.activity.hideSoftKeyboard(this.activity.priceInput);
		return false;
	}
}
