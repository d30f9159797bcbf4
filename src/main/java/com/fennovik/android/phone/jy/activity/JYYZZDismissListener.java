/*
 * Dialog button that refreshes the trade timeout and dismisses the dialog, leaving the activity's
 * inputs untouched.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class JYYZZDismissListener implements DialogInterface.OnClickListener {
final JYYZZActivity activity;

JYYZZDismissListener(JYYZZActivity aAct){
	activity = aAct;
}

@Override
public final void onClick(DialogInterface dialog, int which) {
	TradeTimeoutConfig.markActivity();
	dialog.dismiss();
}
}
