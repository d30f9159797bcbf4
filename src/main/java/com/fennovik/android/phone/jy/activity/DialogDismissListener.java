/*
 * Dialog click handler that calls TradeTimeoutConfig.markActivity, dismisses the dialog, then
 * calls onLoad on the JYTradeActivityNew it was built with.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class DialogDismissListener implements
		android.content.DialogInterface.OnClickListener {

	DialogDismissListener(JYTradeActivityNew activity1) {
		activity = activity1;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		TradeTimeoutConfig.markActivity();
		dialoginterface.dismiss();
		activity.onLoad();
	}

	final JYTradeActivityNew activity;
}
