/*
 * Positive button of the transfer confirmation dialog: refreshes the trade timeout and then sends
 * the transfer through JYYZZActivity.submitTransfer.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class JYYZZConfirmListener implements DialogInterface.OnClickListener {
final JYYZZActivity activity;

JYYZZConfirmListener(JYYZZActivity aAct){
	activity = aAct;
}

@Override
public final void onClick(DialogInterface dialog, int which) {
	TradeTimeoutConfig.markActivity();
	JYYZZActivity.submitTransfer(activity);
}
}
