/*
 * Cancel handler for the single or multi-row revoke confirmation; it does nothing and sends no
 * request.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

final class FundRevokeCancelListener implements DialogInterface.OnClickListener {
	final FundRevokeClickListener owner;

	FundRevokeCancelListener(final FundRevokeClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
