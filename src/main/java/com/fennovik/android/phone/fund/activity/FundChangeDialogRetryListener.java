/*
 * Dialog button listener that closes the owning FundChangeActivity's progress indicator, whichever
 * button was pressed.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

final class FundChangeDialogRetryListener implements
		android.content.DialogInterface.OnClickListener {

	private FundChangeDialogRetryListener(FundChangeActivity owner) {
		this.activity = owner;
	}

	FundChangeDialogRetryListener(FundChangeActivity owner, byte ignored) {
		this(owner);
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichBtn) {
		activity.closeProgress();
	}

	final FundChangeActivity activity;

}
