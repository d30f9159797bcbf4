/*
 * Dialog click listener that, for any button, asks the FundDaTiActivity to open page 2000 with no
 * bundle, -1 and true.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

final class FundDaTiDialogListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.openPage(2000, null, -1, true);
	}

	FundDaTiDialogListener(FundDaTiActivity activity) {
		this.activity = activity;
	}

	final FundDaTiActivity activity;
}
