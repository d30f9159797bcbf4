/*
 * Confirms the transfer. It refreshes the timeout, dismisses the dialog, and then calls the
 * activity's submitTransfer.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class YzzConfirmDialogListener implements DialogInterface.OnClickListener {
	YzzConfirmDialogListener(JY_DKHDYH_YZZActivity myactivity) {
	    this.activity = myactivity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markActivity();
		dialog.dismiss();
		activity.submitTransfer();
	}
	final JY_DKHDYH_YZZActivity activity;
}
