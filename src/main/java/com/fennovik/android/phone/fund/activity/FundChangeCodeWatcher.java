/*
 * Tracks the transfer-out code typed into FundChangeActivity, copying it to outCode and starting a
 * fund query once exactly six characters are present.
 */
package com.fennovik.android.phone.fund.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class FundChangeCodeWatcher implements TextWatcher {

	private FundChangeCodeWatcher(FundChangeActivity owner) {
		this.activity = owner;
	}

	FundChangeCodeWatcher(FundChangeActivity owner, byte ignored) {
		this(owner);
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		String changeVal = editable.toString();
		activity.outCode = changeVal;
		// When the text grows past six, the last character is removed. Android then calls
		// afterTextChanged again, so a seven-character entry is cut to six, stored in outCode and
		// queried.
		if (changeVal.length() == 6) {
			FundChangeActivity.queryFund(activity);
			return;
		} else if (activity.outCode.length() > 6)
			editable.delete(activity.outCode.length() - 1, activity.outCode
					.length());
	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int start,
			int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int start,
			int before, int count) {
	}

	final FundChangeActivity activity;
}
