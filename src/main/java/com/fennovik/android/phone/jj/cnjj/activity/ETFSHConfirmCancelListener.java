/*
 * Cancel button of the ETF redemption confirm dialog: it resets the FundETFSHActivity form, except
 * while the activity's submitting flag is set.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.content.DialogInterface;

final class ETFSHConfirmCancelListener implements DialogInterface.OnClickListener {
	final ETFSHSubmitClickListener owner;

	ETFSHConfirmCancelListener(final ETFSHSubmitClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (!owner.activity.submitting) {
			FundETFSHActivity.resetForm(owner.activity);
		}
	}
}
