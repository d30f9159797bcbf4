/*
 * Key listener for unsigned decimal input that calls TradeTimeoutConfig.markRefresh on every key
 * release before DigitsKeyListener's own handling.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.Editable;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class HKHQDigitsKeyListener extends DigitsKeyListener {

	HKHQDigitsKeyListener(JY_RZRQ_HKHQTradeActivity activity) {
		// false, true means no sign allowed and a decimal point allowed.
		super(false, true);
		this.activity = activity;
	}

	final JY_RZRQ_HKHQTradeActivity activity;

	public final boolean onKeyUp(View view, Editable editable, int keyCode,
			KeyEvent keyevent) {
		TradeTimeoutConfig.markRefresh();
		return super.onKeyUp(view, editable, keyCode, keyevent);
	}
}
