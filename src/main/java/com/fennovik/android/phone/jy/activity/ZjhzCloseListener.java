/*
 * Dialog button listener that records trade activity, resets the transfer screen through
 * refreshAfterTransfer, and only then dismisses the dialog.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * 按钮监听器
 */
/* 转入转出 */
final class ZjhzCloseListener implements DialogInterface.OnClickListener {
	final JY_DKHDYH_ZJHZActivity activity;

	ZjhzCloseListener(JY_DKHDYH_ZJHZActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markActivity();
		JY_DKHDYH_ZJHZActivity.refreshAfterTransfer(activity);
		dialog.dismiss();
	}
}
