/*
 * Watches the fund code field. Every edit copies the text into activity.fundCode, and reaching six
 * characters hides the keyboard and starts loadFundInfo. Only afterTextChanged does any work.
 */
package com.fennovik.android.phone.fund.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FhszFundCodeWatcher implements TextWatcher {
	final FundFHSZActivity activity;
	private FhszFundCodeWatcher(final FundFHSZActivity activity1) {
		this.activity = activity1;
	}

	// Constructor called from the activity; the extra argument is not used.
	FhszFundCodeWatcher(final FundFHSZActivity activity1, final byte marker) {
		this(activity1);
	}

	@Override
	public final void afterTextChanged(final Editable s) {
		TradeTimeoutConfig.markActivity();
		activity.fundCode = s.toString();
		// A full six-digit code triggers the lookup; longer input is trimmed
		if (activity.fundCode.length() == 6) {
			activity.hideSoftInput(activity.codeView);
			FundFHSZActivity.loadFundInfo(activity);
		} else if (activity.fundCode.length() > 6) {
			// Deleting from s calls afterTextChanged again with the shorter text. Example: pasting
			// eight characters drops one per pass, 8 to 7 to 6, and the six-character pass starts
			// the lookup.
			s.delete(activity.fundCode.length() - 1, activity.fundCode.length());
		}
	}

	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
	}

	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
	}
}
