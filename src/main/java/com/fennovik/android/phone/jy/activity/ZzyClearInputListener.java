/*
 * Dialog button handler that refreshes the trade timeout, calls access$800 on JY_RZRQ_ZZYActivity
 * and then empties the amount input, leaving the other fields as they are.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * JY_RZRQ_ZZYActivity 对话框按钮点击时清空金额输入框
 */
final class ZzyClearInputListener implements DialogInterface.OnClickListener {
	final JY_RZRQ_ZZYActivity activity;

	ZzyClearInputListener(JY_RZRQ_ZZYActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markRefresh();
		JY_RZRQ_ZZYActivity.access$800(activity);
		activity.amountInput.setText("");
	}
}
