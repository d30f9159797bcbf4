/*
 * On every edit of FundETFSGActivity's code field, refreshes the fund name and code lists from the
 * login session, stores the text, and submits once exactly six characters are present.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.LoginSession;

/**
 * ETF SG  Code-Edit listener
 */
final class SgCodeTextWatcher implements TextWatcher {
	final FundETFSGActivity activity;

	SgCodeTextWatcher(FundETFSGActivity a){
		this.activity=a;
	}
	
	@Override
	public final void afterTextChanged(Editable s){
		TradeTimeoutConfig.markActivity();
		activity.fundNames = LoginSession.getFirstStockCodes();
		activity.fundCodes = LoginSession.getFirstExchangeCodes();

		activity.accountNo = s.toString();
		// Deleting from the Editable fires afterTextChanged again, so longer text loses its last
		// character on each pass until it is six long, and then the order is submitted. For
		// example, pasting seven characters drops the seventh and then submits.
		if (activity.accountNo.length() == 6) {
			activity.hideSoftInput(activity.quantityInput);
			FundETFSGActivity.submitOrder(activity);
		} else if (activity.accountNo.length() > 6) {
			// keep the code at six characters
			s.delete(activity.accountNo.length()-1, activity.accountNo.length());			
		}//if
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after){
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count){
	}
	
}//class SgCodeTextWatcher
