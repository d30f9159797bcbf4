/*
 * Applies a bank chosen from the selection dialog. It stores the chosen index, relabels the bank
 * and currency buttons for that index, and recomputes needsPassword and needsAmount from
 * ConfigReader. The click listener uses those two flags to decide which fields are required, and
 * the visibility listener uses them to show or hide fields.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.ConfigReader;

final class DkhdyhYhyeBankSelectListener implements
		android.content.DialogInterface.OnClickListener {
	DkhdyhYhyeBankSelectListener(JY_DKHDYH_YHYEActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markActivity();
		activity.selectedIndex2 = which;
		activity.bankButton
				.setText("银行\t\t" + ConfigReader.getExchangeFlag(activity.selectedIndex2));
		// The same index is used into currencyLabels, so that array needs at least as many entries
		// as the bank list or this throws.
		activity.currencyButton.setText("币种\t\t" + activity.currencyLabels[activity.selectedIndex2]);

		activity.needsPassword = ConfigReader.isStockFlagW(activity.selectedIndex2);
		activity.needsAmount = ConfigReader.isStockFlagF(activity.selectedIndex2);
	}
  
	final JY_DKHDYH_YHYEActivity activity;
}
