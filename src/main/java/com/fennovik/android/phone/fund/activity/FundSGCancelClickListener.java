/*
 * Click handler that hides the SG activity's progress indicator and then calls
 * TradeTimeoutConfig.markActivity, the same call the other handlers here make on user input.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FundSGCancelClickListener implements View.OnClickListener {

	final FundSGActivity activity;

	private FundSGCancelClickListener(FundSGActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is never read; it only selects this package-visible constructor, since the
	 * one-argument constructor is private.
	 */
	FundSGCancelClickListener(FundSGActivity activity, byte ignored) {
		this(activity);
	}

	@Override
	public final void onClick(View v) {
		activity.hideProgress();
		TradeTimeoutConfig.markActivity();
	}
}
