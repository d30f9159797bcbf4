/*
 * Cancel button of the SG order confirmation dialog, which reaches the activity through the
 * FundSGSubmitListener that created it.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FundSGCancelListener implements DialogInterface.OnClickListener {

	final FundSGSubmitListener owner;

	FundSGCancelListener(FundSGSubmitListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Progress is hidden and markActivity called only while infoReady is false; when it is
		// true the click runs no code here.
		if (!owner.activity.infoReady) {
			owner.activity.hideProgress();
			TradeTimeoutConfig.markActivity();
		}
	}
}
