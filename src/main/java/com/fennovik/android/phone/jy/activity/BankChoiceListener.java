/*
 * Handles a pick in the bank choice dialog. It records the chosen index on JY_RZRQ_YHYEActivity
 * and shows that entry's session code on the bank button. It also sets which of the two password
 * inputs the confirm check will demand for that bank.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.ConfigReader;

final class BankChoiceListener implements DialogInterface.OnClickListener {
    final JY_RZRQ_YHYEActivity owner;

    BankChoiceListener(JY_RZRQ_YHYEActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(DialogInterface di, int which) {
        TradeTimeoutConfig.markActivity();
        this.owner.bankIndex = which;
        this.owner.bankButton.setText("银行\t\t" + ConfigReader.getSessionCode(this.owner.bankIndex));
        this.owner.needBankPassword = ConfigReader.isSessionFlagH(this.owner.bankIndex);
        this.owner.needFundPassword = ConfigReader.isSessionFlagI(this.owner.bankIndex);
    }
}
