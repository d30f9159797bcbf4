/*
 * Watches the stock code field of MyJY_RZRQ_DBHZActivity: each edit refreshes the trade timeout,
 * copies the text into stockCode, and starts the available-quantity query at exactly six
 * characters.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class DbhzCodeTextWatcher implements TextWatcher {

	private DbhzCodeTextWatcher(MyJY_RZRQ_DBHZActivity activity) {
		this.activity = activity;
	}

	DbhzCodeTextWatcher(MyJY_RZRQ_DBHZActivity activity, byte flag) {
		this(activity);
	}
	
	@Override
	public final void afterTextChanged(Editable s) {
		TradeTimeoutConfig.markRefresh();
		activity.stockCode = s.toString();
		// Editing s here calls afterTextChanged again, so seven characters lose the last one and
		// the repeated call, now at six, runs the query; a longer paste is trimmed one character
		// per call.
		if(activity.stockCode.length() == 6) {
			MyJY_RZRQ_DBHZActivity.queryAvailableQuantity(activity);
		}
		else if(activity.stockCode.length() > 6) {
			s.delete(activity.stockCode.length() - 1, activity.stockCode.length());
		}
	}
	
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}
	
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	
	final MyJY_RZRQ_DBHZActivity activity;
	
}
