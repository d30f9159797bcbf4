/*
 * Dialog confirm handler for JY_RZRQ_DBHZActivity. It calls TradeTimeoutConfig.markActivity,
 * closes the dialog and then calls submitTransfer.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**<p>Title: DbhzConfirmListener.java</p> 
 * <p>Description: 确定按钮时触发</p> 
 */
final class DbhzConfirmListener implements android.content.DialogInterface.OnClickListener {

	final JY_RZRQ_DBHZActivity activity;
	DbhzConfirmListener(JY_RZRQ_DBHZActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Uses markActivity, whereas the other listeners here call markRefresh.
		TradeTimeoutConfig.markActivity();

		// The dialog is dismissed before submitTransfer runs, so it is already closing when the
		// transfer starts.
		dialog.dismiss();
		activity.submitTransfer();
	}
}
