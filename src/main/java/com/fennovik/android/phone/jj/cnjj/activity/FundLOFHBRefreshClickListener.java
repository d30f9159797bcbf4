/*
 * Refresh button handler: a click resets FundLOFHBActivity's form, then marks activity with
 * TradeTimeoutConfig.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FundLOFHBRefreshClickListener implements View.OnClickListener {
	final FundLOFHBActivity activity;

	private FundLOFHBRefreshClickListener(FundLOFHBActivity activity_) {
		activity = activity_;
	}

	/**
	 * The byte argument is never read; this constructor only opens the private one to the package.
	 */
	FundLOFHBRefreshClickListener(FundLOFHBActivity activity_, byte byte0) {
		this(activity_);
	}

	public final void onClick(View view) {
		activity.resetForm();
		TradeTimeoutConfig.markActivity();
	}

}
