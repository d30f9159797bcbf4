/*
 * Chooser listener for the out account. It sets isEnabled, which makes ZjhzAccountInfoHandler take
 * its shorter branch on later replies. It stores the picked position as outIndex and relabels the
 * out-account, currency and available-amount fields.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * 按钮监听器
 */
/* 转入转出 */
final class ZjhzOutAccountSelectListener implements DialogInterface.OnClickListener {
	final JY_DKHDYH_ZJHZActivity activity;

	ZjhzOutAccountSelectListener(JY_DKHDYH_ZJHZActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markActivity();
		activity.isEnabled = true;
		activity.outIndex = which;
		
		// Id "1" maps to the main label and "0" to the secondary label; any other id leaves the
		// button's previous text.
		if(activity.accountIds[activity.outIndex].equals("1")){
			activity.outAccountButton.setText("转出账户\t\t"+activity.accountCodes[activity.outIndex]+"(主)");
		}else if (activity.accountIds[activity.outIndex].equals("0")) {
			activity.outAccountButton.setText("转出账户\t\t"+activity.accountCodes[activity.outIndex]+"(辅)");
		}
		
		activity.currencyEdit.setText("币种\t\t\t\t\t"+activity.tempText);
		activity.availableEdit.setText("可转金额\t\t"+activity.accountCurrencies[activity.outIndex]+"\t元");
	}
}
