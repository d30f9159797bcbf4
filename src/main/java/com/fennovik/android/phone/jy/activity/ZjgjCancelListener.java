/*
 * Dialog button listener that records trade activity for the timeout tracker, dismisses the
 * dialog, and then re-queries the collection status on JY_DKHDYH_ZJGJActivity.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * 按钮监听器
 */
final class ZjgjCancelListener implements DialogInterface.OnClickListener {
	final JY_DKHDYH_ZJGJActivity activity;

	ZjgjCancelListener(JY_DKHDYH_ZJGJActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markActivity();
		dialog.dismiss();
		activity.queryCollectStatus();
	}
}
