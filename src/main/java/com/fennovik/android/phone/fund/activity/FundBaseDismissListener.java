/*
 * Dialog click listener that calls onDismissed on the given FundBaseActivity for any button,
 * ignoring which dialog and which button fired it.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

final class FundBaseDismissListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.onDismissed();
	}

	FundBaseDismissListener(FundBaseActivity activity) {
		this.activity = activity;
	}

	final FundBaseActivity activity;
}
