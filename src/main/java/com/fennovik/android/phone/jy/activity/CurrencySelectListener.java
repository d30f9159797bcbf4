package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * Click listener of the currency selection dialog. Stores the chosen
 * currency index and updates the currency button text.
 */
final class CurrencySelectListener implements DialogInterface.OnClickListener {
	final MyJY_RZRQ_ZJHKActivity activity;

	CurrencySelectListener(MyJY_RZRQ_ZJHKActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markRefresh();
		// The clicked position is used as an index into currencyCodes, so the dialog items must be
		// listed in that array's order.
		activity.selectedCurrencyIndex = which;
		activity.submitButton.setText("币种\t\t\t"
				+ MyJY_RZRQ_ZJHKActivity.currencyNameFor(activity.currencyCodes[activity.selectedCurrencyIndex]));
	}
}
