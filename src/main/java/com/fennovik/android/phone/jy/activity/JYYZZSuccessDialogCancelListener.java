/*
 * Negative button of the transfer success dialog: refreshes the timeout, clears the activity's
 * inputs through the owning callback and dismisses the dialog.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class JYYZZSuccessDialogCancelListener implements DialogInterface.OnClickListener {
final JYYZZCallback owner;

JYYZZSuccessDialogCancelListener(JYYZZCallback aOwner){
	owner = aOwner;
}

@Override
public final void onClick(DialogInterface dialog, int which) {
	TradeTimeoutConfig.markActivity();
	owner.activity.clearInputs();
	dialog.dismiss();
}
}
