/*
 * Applies a currency chosen from the dialog by updating the currency button's label. It writes the
 * same selectedIndex2 as the bank selection, but it does not change the bank label or the
 * needsPassword/needsAmount flags.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class DkhdyhYhyeCurrencySelectListener implements
		android.content.DialogInterface.OnClickListener {
	DkhdyhYhyeCurrencySelectListener(JY_DKHDYH_YHYEActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markActivity();
		activity.selectedIndex2 = which;
		activity.currencyButton.setText("币种\t\t" + activity.currencyLabels[activity.selectedIndex2]);
	}
	
	final JY_DKHDYH_YHYEActivity activity;
}
