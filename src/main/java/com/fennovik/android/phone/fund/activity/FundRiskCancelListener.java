/*
 * Runs when the risk dialog is cancelled without a button, such as by the back key, and goes to
 * page 2000 with true, as the failure paths do.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

final class FundRiskCancelListener implements DialogInterface.OnCancelListener {
	final FundRiskCallback owner;

	FundRiskCancelListener(final FundRiskCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		this.owner.activity.goToPage(2000, null, -1, true);
	}
}
