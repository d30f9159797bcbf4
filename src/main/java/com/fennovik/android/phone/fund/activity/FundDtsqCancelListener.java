/*
 * Cancel button of the subscription confirm dialog, which reaches the activity through the owning
 * submit listener and dismisses its loading indicator.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

final class FundDtsqCancelListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.dismissLoading();
	}

	FundDtsqCancelListener(FundDtsqSubmitClickListener submitClickListener) {
		owner = submitClickListener;
	}

	final FundDtsqSubmitClickListener owner;
}
