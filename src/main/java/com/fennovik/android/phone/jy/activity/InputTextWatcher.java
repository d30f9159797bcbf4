/*
 * Text watcher for the trade screen whose only effect is to refresh the trading timeout after each
 * edit; the before-change and on-change callbacks are empty.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class InputTextWatcher implements TextWatcher {
	final JY_RZRQ_HKHQTradeActivity activity;

	// ------------------------------------------------------------------------
	private InputTextWatcher(JY_RZRQ_HKHQTradeActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored; this constructor just delegates to the private one.
	 */
	InputTextWatcher(JY_RZRQ_HKHQTradeActivity activity, byte marker) {
		this(activity);
	}

	// ------------------------------------------------------------------------
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	// ------------------------------------------------------------------------
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	// ------------------------------------------------------------------------
	@Override
	public final void afterTextChanged(Editable s) {
		// Runs once per completed change, including changes made by setText calls.
		TradeTimeoutConfig.markRefresh();
	}

}
