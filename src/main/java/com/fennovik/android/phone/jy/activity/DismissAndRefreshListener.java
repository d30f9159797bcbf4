/*
 * Dismisses the dialog and then runs the activity's static submitTransfer, first counting the
 * press as user activity for the trade timeout.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class DismissAndRefreshListener implements
		DialogInterface.OnClickListener {
	final MyJY_RZRQ_DBHZActivity activity;

	DismissAndRefreshListener(MyJY_RZRQ_DBHZActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		TradeTimeoutConfig.markActivity();
		dialog.dismiss();
		MyJY_RZRQ_DBHZActivity.submitTransfer(this.activity);
	}
}
