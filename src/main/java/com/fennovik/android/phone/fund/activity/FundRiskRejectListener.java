/*
 * Reject handler for the risk dialog: it dismisses the dialog and goes to page 2000, passing false
 * where the cancel and error paths pass true.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

final class FundRiskRejectListener implements DialogInterface.OnClickListener {
	final FundRiskCallback owner;

	FundRiskRejectListener(final FundRiskCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.owner.activity.goToPage(2000, null, -1, false);
	}
}
