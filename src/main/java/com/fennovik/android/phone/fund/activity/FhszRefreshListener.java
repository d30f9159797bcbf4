package com.fennovik.android.phone.fund.activity;

import android.view.View;

final class FhszRefreshListener implements View.OnClickListener {
	final FundFHSZActivity activity;
	private FhszRefreshListener(final FundFHSZActivity activity1) {
		this.activity = activity1;
	}
	// Constructor called from the activity; the extra argument is not used.
	FhszRefreshListener(final FundFHSZActivity activity1, final byte marker) {
		this(activity1);
	}
	@Override
	public final void onClick(final View v) {
		// Refresh only clears the form. Unlike the other listeners, it does not record timeout
		// activity.
		activity.resetForm();
	}
}
