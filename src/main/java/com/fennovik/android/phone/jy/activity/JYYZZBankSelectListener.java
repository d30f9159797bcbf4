/*
 * Applies a bank picked from the bank list dialog to JYYZZActivity.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.ConfigReader;

final class JYYZZBankSelectListener implements DialogInterface.OnClickListener {
final JYYZZActivity activity;

JYYZZBankSelectListener(JYYZZActivity aAct){
	activity = aAct;
}

@Override
public final void onClick(final DialogInterface dialog, final int item) {
	TradeTimeoutConfig.markActivity();
	// The clicked row is the bank index for both config lookups; isExchangeEnabled sets
	// hasAccountField, which the submit listener checks before requiring an account number.
	activity.bankIndex = item;
	activity.bankSelectButton.setText(ConfigReader.getExchangeCode(activity.bankIndex));
	activity.hasAccountField = ConfigReader.isExchangeEnabled(activity.bankIndex);
}
}
