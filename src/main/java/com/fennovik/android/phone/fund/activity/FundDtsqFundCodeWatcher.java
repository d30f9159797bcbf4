/*
 * Watches the fund code field of FundDTSQActivity. After each change it copies the text into
 * fundCode, and it starts the fund information query once the code is exactly six characters long.
 */
package com.fennovik.android.phone.fund.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FundDtsqFundCodeWatcher implements TextWatcher {
	@Override
	public final void afterTextChanged(Editable edit) {
		TradeTimeoutConfig.markActivity();

		// a complete six-digit code triggers the query; longer input is cut back
		activity.fundCode = edit.toString();
		if (activity.fundCode.length() == 6) {
			activity.hideKeyboard(activity.codeEdit);
			FundDTSQActivity.queryFundInfo(activity);
		} else if (activity.fundCode.length() > 6) {
			// Only the last character is removed, and the edit runs afterTextChanged again. For
			// example, pasting eight characters removes two in turn, and the resulting
			// six-character text starts the query.
			edit.delete(activity.fundCode.length() - 1, activity.fundCode.length());
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	private FundDtsqFundCodeWatcher(FundDTSQActivity activity) {
		this.activity = activity;
	}

	FundDtsqFundCodeWatcher(FundDTSQActivity activity, byte unused) {
		this(activity);
	}

	final FundDTSQActivity activity;
}
