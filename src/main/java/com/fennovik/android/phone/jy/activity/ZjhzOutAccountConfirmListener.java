/*
 * Marks the outgoing account as chosen on JY_DKHDYH_ZJHZActivity when the account dialog is
 * confirmed, after refreshing the trade timeout.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * 转出账户选择框的确定按钮: 记下已选定转出账户, 之后才能选择转入账户和提交.
 */
final class ZjhzOutAccountConfirmListener implements DialogInterface.OnClickListener {
	final JY_DKHDYH_ZJHZActivity activity;

	ZjhzOutAccountConfirmListener(JY_DKHDYH_ZJHZActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markActivity();
		// Only sets the flag; which account was picked is not taken from this click, since the
		// which argument is ignored.
		activity.isOutAccountChosen = true;
	}
}
