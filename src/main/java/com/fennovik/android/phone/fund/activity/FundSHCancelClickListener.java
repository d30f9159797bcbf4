/*
 * Click handler that hides the SH activity's progress indicator and then calls markActivity.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FundSHCancelClickListener implements View.OnClickListener {
	
	final FundSHActivity activity;

	private FundSHCancelClickListener(FundSHActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is never read; it only selects this constructor, since the one-argument
	 * constructor is private.
	 */
	FundSHCancelClickListener(FundSHActivity activity, byte ignored) {
		this(activity);
	}

	@Override
	public final void onClick(View v) {
		activity.hideProgress();
		TradeTimeoutConfig.markActivity();
	}
}
