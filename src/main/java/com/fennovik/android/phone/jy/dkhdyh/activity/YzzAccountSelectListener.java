/*
 * Handles a dialog item pick on the YZZ screen. It stores the position in currencyIndex and labels
 * accountButton from ConfigReader. It sets showCurrencyRow and showFeeRow from two ConfigReader
 * flags, then fills targetAccountEdit from the entries at that index.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.ConfigReader;

final class YzzAccountSelectListener implements DialogInterface.OnClickListener {

	final MyJY_DKHDYH_YZZActivity activity;
	
	YzzAccountSelectListener(MyJY_DKHDYH_YZZActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markActivity();
		// Every ConfigReader call below reads this field back, so it is set before any of them.
		activity.currencyIndex = which;
		activity.accountButton.setText(ConfigReader.getExchangeFlag(activity.currencyIndex));
		// YzzButtonClickListener reads these two flags to decide which fields to check, and
		// YzzVisibilityListener reads them to decide which rows to show.
		activity.showCurrencyRow = ConfigReader.isStockFlagO(activity.currencyIndex);
		activity.showFeeRow = ConfigReader.isStockFlagW(activity.currencyIndex);
		// The text is the account code, then a marker chosen by whether the name entry equals "1",
		// then the currency name for the code.
		activity.targetAccountEdit.setText((new StringBuilder())
                .append(ConfigReader.getStockAccountCode(activity.currencyIndex))
                .append(ConfigReader.getStockNameAt(activity.currencyIndex)
                        .equals("1") ? "(主)" : "(辅)")
                .append(MyJY_DKHDYH_YZZActivity.currencyNameOf(ConfigReader
                        .getStockCodeAt(activity.currencyIndex))).toString());
		
	}
}
