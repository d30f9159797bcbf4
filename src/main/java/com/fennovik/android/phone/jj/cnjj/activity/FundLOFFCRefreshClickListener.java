/*
 * Refresh button handler: a click resets FundLOFFCActivity's form, then marks activity with
 * TradeTimeoutConfig.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FundLOFFCRefreshClickListener implements View.OnClickListener {

	final FundLOFFCActivity activity;

	private FundLOFFCRefreshClickListener(FundLOFFCActivity fundlofactivity) {
		activity = fundlofactivity;
	}

	/**
	 * The byte argument is never read; this constructor only opens the private one to the package.
	 */
	FundLOFFCRefreshClickListener(FundLOFFCActivity fundlofactivity, byte byte0) {
		this(fundlofactivity);
	}

	public final void onClick(View view) {
		activity.resetForm();
		TradeTimeoutConfig.markActivity();
	}

}
