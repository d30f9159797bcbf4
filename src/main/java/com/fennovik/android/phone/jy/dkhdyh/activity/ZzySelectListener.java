/*
 * Handles a pick in the account list dialog. The picked position becomes selectedBankIndex, and
 * ConfigReader lookups at that index set the bank button label, the two field flags and
 * bankAccountEdit.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.ConfigReader;

/** 核心内容：资金转账-账户选择项监听 */
final class ZzySelectListener implements DialogInterface.OnClickListener {
    final MyJY_DKHDYH_ZZYActivity activity;

    ZzySelectListener(MyJY_DKHDYH_ZZYActivity myJY_DKHDYH_ZZYActivity) {
        this.activity = myJY_DKHDYH_ZZYActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TradeTimeoutConfig.markActivity();
        activity.selectedBankIndex = which;
        // The label is the account code, then 主 when getStockNameAt returns "1" and 辅 otherwise,
        // then currencyName of the stock code; for example, code A1 with flag "1" gives "A1(主)"
        // followed by the currency name.
        activity.bankButton
                .setText(ConfigReader.getStockAccountCode(activity.selectedBankIndex)
                        + (ConfigReader.getStockNameAt(activity.selectedBankIndex).equals("1") ? "(主)" : "(辅)")
                        + MyJY_DKHDYH_ZZYActivity.currencyName(ConfigReader.getStockCodeAt(activity.selectedBankIndex)));
        // The flags are only recorded here, and this listener shows or hides no layout.
        activity.hasPasswordField = ConfigReader.isStockFlagQ(activity.selectedBankIndex);
        activity.hasBankField = ConfigReader.isStockFlagP(activity.selectedBankIndex);
        activity.bankAccountEdit.setText(ConfigReader.getExchangeFlag(activity.selectedBankIndex));
    }
}
