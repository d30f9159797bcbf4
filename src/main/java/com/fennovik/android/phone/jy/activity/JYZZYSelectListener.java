/*
 * Applies a bank choice from the picker. The clicked index becomes selectedBankIndex, the bank
 * button shows ConfigReader's code for that index, and showExtraField follows the index's enabled
 * flag, which JYZZYClickListener checks before submitting.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.ConfigReader;

 final class JYZZYSelectListener implements DialogInterface.OnClickListener {
    final JYZZYActivity activity;

    JYZZYSelectListener(JYZZYActivity paramJYZZYActivity) {
        this.activity = paramJYZZYActivity;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        TradeTimeoutConfig.markActivity();
        this.activity.selectedBankIndex = paramInt;
        this.activity.bankButton.setText(ConfigReader.getExchangeCode(this.activity.selectedBankIndex));
        this.activity.showExtraField = ConfigReader.isExchangeEnabled(this.activity.selectedBankIndex);
    }
}
