/*
 * Confirm handler for the revoke-all dialog: it calls the activity's access$3500, then clears the
 * revokeMessage that the click listener built before opening the dialog.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

final class FundRevokeAllConfirmListener implements
		DialogInterface.OnClickListener {
	final FundRevokeClickListener owner;

	FundRevokeAllConfirmListener(final FundRevokeClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		FundRevokeActivity.access$3500(this.owner.activity);// 基金撤单全部
		// Cleared only after access$3500 returns, so that call can still read the prepared
		// message.
		this.owner.activity.revokeMessage = null;
	}
}
