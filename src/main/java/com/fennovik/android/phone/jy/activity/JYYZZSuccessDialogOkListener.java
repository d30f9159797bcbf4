/*
 * Positive button of the transfer success dialog: opens screen 1210 with the final flag false,
 * then clears the activity's inputs through the owning callback.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class JYYZZSuccessDialogOkListener implements DialogInterface.OnClickListener {
final JYYZZCallback owner;

JYYZZSuccessDialogOkListener(JYYZZCallback aOwner){
	owner = aOwner;
}

@Override
public final void onClick(DialogInterface dialog, int which) {
	TradeTimeoutConfig.markActivity();
	owner.activity.openActivity(1210,null,-1,false);
	owner.activity.clearInputs();
}
}
