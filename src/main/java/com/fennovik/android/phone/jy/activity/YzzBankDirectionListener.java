/*
 * Handles a pick in the transfer-direction dialog of JY_RZRQ_YZZActivity. It stores the chosen
 * bank index and relabels the direction button as that session code followed by an arrow to
 * securities. It then sets whether the bank password is required from
 * ConfigReader.isSessionHoliday for that index.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.ConfigReader;

final class YzzBankDirectionListener implements DialogInterface.OnClickListener {
    final JY_RZRQ_YZZActivity owner;

    YzzBankDirectionListener(JY_RZRQ_YZZActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TradeTimeoutConfig.markRefresh();
        this.owner.bankIndex = which;
        this.owner.directionButton.setText("转账方向\t\t" + ConfigReader.getSessionCode(this.owner.bankIndex) + " → 证券 ");
        this.owner.needBankPassword = ConfigReader.isSessionHoliday(this.owner.bankIndex);
    }
}
