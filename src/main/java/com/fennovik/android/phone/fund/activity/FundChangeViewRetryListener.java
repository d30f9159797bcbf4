/*
 * View click listener that closes the progress indicator of its FundChangeActivity; the clicked
 * view is not read.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;

final class FundChangeViewRetryListener implements View.OnClickListener {

	private FundChangeViewRetryListener(FundChangeActivity owner) {
		this.activity = owner;
	}

	FundChangeViewRetryListener(FundChangeActivity owner, byte ignored) {
		this(owner);
	}

	@Override
	public final void onClick(View view) {
		activity.closeProgress();
	}

	final FundChangeActivity activity;

}
