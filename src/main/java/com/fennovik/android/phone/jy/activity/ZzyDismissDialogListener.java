/*
 * Dialog button handler that refreshes the trade timeout, resets the JY_RZRQ_ZZYActivity state
 * with resetState and then closes the dialog.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * JY_RZRQ_ZZYActivity 对话框按钮点击：重置状态并关闭对话框
 */
final class ZzyDismissDialogListener implements DialogInterface.OnClickListener {
	final JY_RZRQ_ZZYActivity activity;

	ZzyDismissDialogListener(JY_RZRQ_ZZYActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markRefresh();
		activity.resetState();
		dialog.dismiss();
	}
}
