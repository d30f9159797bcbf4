/*
 * Watches text inputs on the transfer screen and calls TradeTimeoutConfig.markRefresh after every
 * completed change. The before and during callbacks do nothing.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

public final class YzzTextWatcher implements TextWatcher {
	protected YzzTextWatcher(JY_DKHDYH_YZZActivity myactivity) {
		    this.activity = myactivity;
	}

	@Override
	public final void afterTextChanged(Editable paramEditable) {
		TradeTimeoutConfig.markRefresh();
	}

	@Override
	public final void beforeTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
	}

	@Override
	public final void onTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
		}
	final JY_DKHDYH_YZZActivity activity;
  
}
