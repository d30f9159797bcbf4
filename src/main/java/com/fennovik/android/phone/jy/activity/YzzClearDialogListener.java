/*
 * Resets the transfer form when the dialog is tapped. It calls the activity's clearInputs and then
 * empties the amount field too.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class YzzClearDialogListener implements
		android.content.DialogInterface.OnClickListener {
	YzzClearDialogListener(JY_DKHDYH_YZZActivity myactivity) {
		this.activity = myactivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markActivity();
		activity.clearInputs();
		activity.amountEdit.setText("");
	}
	final JY_DKHDYH_YZZActivity activity ;
}
