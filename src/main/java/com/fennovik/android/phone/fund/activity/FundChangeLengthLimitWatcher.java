/*
 * Keeps an edit field in FundChangeActivity to at most six characters, without storing its text
 * anywhere.
 */
package com.fennovik.android.phone.fund.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class FundChangeLengthLimitWatcher implements TextWatcher {

	private FundChangeLengthLimitWatcher(FundChangeActivity owner) {
		this.activity = owner;
	}

	FundChangeLengthLimitWatcher(FundChangeActivity owner, byte ignored) {
		this(owner);
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		String changeVal = editable.toString();

		// Each call removes one character, but that edit makes Android call afterTextChanged
		// again. A pasted nine-character value is therefore cut back to six.
		if (changeVal.length() > 6)
			editable.delete(changeVal.length() - 1, changeVal.length());

		return;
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
