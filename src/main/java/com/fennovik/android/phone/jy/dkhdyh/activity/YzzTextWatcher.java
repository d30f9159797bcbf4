/*
 * TextWatcher for the YZZ screen that refreshes the trade timeout with markRefresh after every
 * text change; the before and on-change callbacks are empty.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

public final class YzzTextWatcher implements TextWatcher {
	
	final MyJY_DKHDYH_YZZActivity activity;
	
	/**
	 * The class is final, so a protected constructor limits creation to this package.
	 */
	protected YzzTextWatcher(MyJY_DKHDYH_YZZActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void afterTextChanged(Editable s) {
		TradeTimeoutConfig.markRefresh();
	}
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

}
