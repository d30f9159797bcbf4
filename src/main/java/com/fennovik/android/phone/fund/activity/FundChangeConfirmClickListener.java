/*
 * Dialog button listener that passes the click straight to FundChangeActivity.retryQuery for its
 * owning activity, whichever button was pressed.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

final class FundChangeConfirmClickListener implements
		android.content.DialogInterface.OnClickListener {

	private FundChangeConfirmClickListener(FundChangeActivity owner) {
		this.activity = owner;
	}

	FundChangeConfirmClickListener(FundChangeActivity owner, byte ignored) {
		this(owner);
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichBtn) {
		FundChangeActivity.retryQuery(activity);
	}

	final FundChangeActivity activity;

}
