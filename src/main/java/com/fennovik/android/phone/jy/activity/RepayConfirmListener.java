/*
 * Sends the direct repayment when the user presses OK in the confirmation dialog: it first
 * refreshes the trade timeout and then calls MyJY_RZRQ_ZJHKActivity.sendRepay.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * 直接还款确认框的确定按钮: 发送还款请求.
 */
final class RepayConfirmListener implements DialogInterface.OnClickListener {
	final MyJY_RZRQ_ZJHKActivity activity;

	RepayConfirmListener(MyJY_RZRQ_ZJHKActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markRefresh();
		// Goes through the static sendRepay with the stored activity, and ignores which button was
		// pressed.
		MyJY_RZRQ_ZJHKActivity.sendRepay(activity);
	}
}
