/*
 * Cancel button of the SH confirmation dialog; it only hides the progress indicator, with no ready
 * check and no markActivity call.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

final class FundSHCancelListener implements DialogInterface.OnClickListener {
	
	final FundSHSubmitListener owner;

	FundSHCancelListener(FundSHSubmitListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.hideProgress();
	}
}
