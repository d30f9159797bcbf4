/*
 * Dialog button handler that hides the SG activity's progress indicator and calls markActivity;
 * unlike FundSGCancelListener it checks no ready flag.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FundSGDismissListener implements
		DialogInterface.OnClickListener {

	final FundSGActivity activity;

	private FundSGDismissListener(FundSGActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is never read; it only selects this constructor over the private one.
	 */
	FundSGDismissListener(FundSGActivity activity, byte ignored) {
		this(activity);
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.hideProgress();
		TradeTimeoutConfig.markActivity();
	}
}
