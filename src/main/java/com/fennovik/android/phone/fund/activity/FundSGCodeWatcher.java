/*
 * Watches the SG fund code field, copies each edit into the activity's fundCode, and starts a fund
 * info query once the text is exactly six characters long.
 */
package com.fennovik.android.phone.fund.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FundSGCodeWatcher implements TextWatcher {
	final FundSGActivity activity;

	private FundSGCodeWatcher(FundSGActivity activity) {
		this.activity = activity;
	}

	FundSGCodeWatcher(FundSGActivity activity, byte ignored) {
		this(activity);
	}

	@Override
	public final void afterTextChanged(Editable s) {
		TradeTimeoutConfig.markActivity();

		activity.fundCode = s.toString();

		// Any edit that leaves six characters hides the keyboard and calls queryFundInfo, so
		// replacing one character at that length queries again.
		if (activity.fundCode.length() == 6) {
			activity.hideKeyboard(activity.queryButton);
			FundSGActivity.queryFundInfo(activity);
		} else if (activity.fundCode.length() > 6) {
			// A seventh character is removed by deleting the last one, so "1234567" becomes
			// "123456"; this delete fires afterTextChanged again, which then runs the
			// six-character query.
			s.delete(activity.fundCode.length() - 1, activity.fundCode.length());
		}

	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
