/*
 * Handles a pick in the currency dialog: which is the chosen item index, stored as
 * selectedCurrency and used to look up currencyKeys.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class ZjhkCurrencyDialogListener implements DialogInterface.OnClickListener {
    final JY_RZRQ_ZJHKActivity activity;

    ZjhkCurrencyDialogListener(JY_RZRQ_ZJHKActivity owner) {
        activity = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TradeTimeoutConfig.markRefresh();
        this.activity.selectedCurrency = which;
        // The label is the word for currency, three tabs, and the name from toCurrencyName; for
        // example picking item 1 shows the name for currencyKeys[1].
        this.activity.repayButton.setText("币种\t\t\t" + JY_RZRQ_ZJHKActivity.toCurrencyName(this.activity.currencyKeys[this.activity.selectedCurrency]));
    }
}
