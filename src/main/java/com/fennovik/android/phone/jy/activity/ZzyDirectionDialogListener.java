/*
 * Records the transfer direction picked in a dialog. The clicked index (1 for the second item, for
 * example) is stored, looked up through ConfigReader to build the directionLabel text, and used to
 * set bankPasswordRequired, which ZzySubmitClickListener checks before submitting.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.ConfigReader;

/**
 * JY_RZRQ_ZZYActivity 转账方向选择事件处理
 */
final class ZzyDirectionDialogListener implements DialogInterface.OnClickListener {
	final JY_RZRQ_ZZYActivity activity;

	ZzyDirectionDialogListener(JY_RZRQ_ZZYActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markRefresh();
		activity.transferDirection = which;
		activity.directionLabel.setText("转账方向\t\t证券  →"
				+ ConfigReader.getSessionCode(activity.transferDirection));
		activity.bankPasswordRequired = ConfigReader
				.isSessionHoliday(activity.transferDirection);
	}
}
