/*
 * TextWatcher for the price input of JYTradeActivity whose only effect is a
 * TradeTimeoutConfig.markActivity call after each edit; the before-change and on-change callbacks
 * are empty.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class PriceInputWatcher implements TextWatcher {

	private PriceInputWatcher(JYTradeActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored and only selects this constructor.
	 */
	PriceInputWatcher(JYTradeActivity activity, byte b) {
		this(activity);
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		TradeTimeoutConfig.markActivity();
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int i, int j, int k) {
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int i, int j, int k) {
	}

	final JYTradeActivity activity;
}
