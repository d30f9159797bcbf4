/*
 * Dialog button listener that records trade activity, sends the transfer through submitTransfer,
 * and then clears passwordEdit so the entered password does not stay on screen.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * 按钮监听器
 */
/* 转入转出 */
final class ZjhzResetListener implements DialogInterface.OnClickListener {
	final JY_DKHDYH_ZJHZActivity activity;

	ZjhzResetListener(JY_DKHDYH_ZJHZActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markActivity();
		JY_DKHDYH_ZJHZActivity.submitTransfer(activity);
		activity.passwordEdit.setText("");
	}
}
