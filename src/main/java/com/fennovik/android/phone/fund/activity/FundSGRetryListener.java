/*
 * Retry dialog button that calls FundSGActivity.submitRetry for the activity and then
 * markActivity.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FundSGRetryListener implements DialogInterface.OnClickListener {

	final FundSGActivity activity;

	private FundSGRetryListener(FundSGActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is never read; it only selects this constructor over the private one.
	 */
	FundSGRetryListener(FundSGActivity activity, byte ignored) {
		this(activity);
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		FundSGActivity.submitRetry(activity);
		TradeTimeoutConfig.markActivity();
	}
}
