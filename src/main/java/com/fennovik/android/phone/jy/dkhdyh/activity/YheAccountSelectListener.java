/*
 * Handles a pick in a list dialog on the YHYE screen. It stores the picked position as bankIndex,
 * then refreshes the bank button label, the two input flags and the card number text from
 * ConfigReader entries at that index.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.ConfigReader;

final class YheAccountSelectListener implements DialogInterface.OnClickListener {
    
    final MyJY_DKHDYH_YHYEActivity activity;
    
    YheAccountSelectListener(MyJY_DKHDYH_YHYEActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TradeTimeoutConfig.markActivity();
        
        // Every ConfigReader lookup below reads bankIndex back, so it is assigned first.
        activity.bankIndex = which;
        activity.bankButton.setText(ConfigReader.getExchangeFlag(activity.bankIndex));
        activity.showAccountInput = ConfigReader.isStockFlagW(activity.bankIndex);
        activity.showAmountInput = ConfigReader.isStockFlagF(activity.bankIndex);
        // The text is the account code, then one of two markers: the first when the name entry at
        // the index equals "1", the second for any other value.
        activity.cardNoEdit.setText((new StringBuilder())
                .append(ConfigReader.getStockAccountCode(activity.bankIndex))
                .append(ConfigReader.getStockNameAt(activity.bankIndex)
                        .equals("1") ? "(\u4E3B)" : "(\u8F85)").toString());
    }
}
