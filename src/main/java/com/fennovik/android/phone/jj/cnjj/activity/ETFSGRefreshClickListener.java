/*
 * Handles the reset button of the ETF form: it clears the FundETFSGActivity form and records the
 * click as user activity for the trade timeout.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class ETFSGRefreshClickListener implements View.OnClickListener {
	final FundETFSGActivity activity;
	private ETFSGRefreshClickListener(FundETFSGActivity activity) {
		this.activity = activity;
	}
	/**
	 * The byte argument is ignored; this constructor only delegates to the private one.
	 */
	ETFSGRefreshClickListener(FundETFSGActivity activity, byte marker) {
		this(activity);
	}
	@Override
	public final void onClick(final View button) {
		FundETFSGActivity.clearForm(activity);
		TradeTimeoutConfig.markActivity();
	}
}
