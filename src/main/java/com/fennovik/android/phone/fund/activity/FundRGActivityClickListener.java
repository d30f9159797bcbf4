/*
 * Click handler that clears the fund activity's inputs and then marks user activity for the trade
 * timeout.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FundRGActivityClickListener implements View.OnClickListener {

	final FundRGActivity activity;

	private FundRGActivityClickListener(final FundRGActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is never read; it only exposes a package-visible constructor that
	 * delegates to the private one.
	 */
	FundRGActivityClickListener(final FundRGActivity activity, byte ignored) {
		this(activity);
	}

	@Override
	public final void onClick(View v) {
		this.activity.clearInputs();
		TradeTimeoutConfig.markActivity();
	}

}
