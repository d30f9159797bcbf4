package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * 按钮监听器
 */
final class ZjgjConfirmListener implements DialogInterface.OnClickListener {
	final JY_DKHDYH_ZJGJActivity activity;

	ZjgjConfirmListener(JY_DKHDYH_ZJGJActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markActivity();
		// Counts as trade activity; the collect request is sent first, then the status is
		// queried again.
		JY_DKHDYH_ZJGJActivity.submitCollect(activity);
		activity.queryCollectStatus();
	}
}
