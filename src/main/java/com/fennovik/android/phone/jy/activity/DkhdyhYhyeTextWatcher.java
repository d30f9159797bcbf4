/*
 * Watches text inputs on the bank balance screen. After each change it calls
 * TradeTimeoutConfig.markRefresh, and it does nothing before or during the change.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class DkhdyhYhyeTextWatcher implements TextWatcher {

	@Override
	public final void afterTextChanged(Editable paramEditable) {
		// This runs once per completed edit, so typing or deleting in the watched field calls
		// markRefresh each time.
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
	
	DkhdyhYhyeTextWatcher(JY_DKHDYH_YHYEActivity activity) {
		this.activity = activity;
	}
	
	final JY_DKHDYH_YHYEActivity activity;
}
