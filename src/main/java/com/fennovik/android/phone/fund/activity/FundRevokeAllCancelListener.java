/*
 * Cancel handler for the revoke-all confirmation; it does nothing, so the revokeMessage that was
 * prepared for the dialog stays set.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

final class FundRevokeAllCancelListener implements DialogInterface.OnClickListener {
	final FundRevokeClickListener owner;

	FundRevokeAllCancelListener(final FundRevokeClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
