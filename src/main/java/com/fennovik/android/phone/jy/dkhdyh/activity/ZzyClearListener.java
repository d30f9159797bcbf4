/*
 * Dialog button listener for the transfer screen. It records user activity with
 * TradeTimeoutConfig.markActivity, has the activity clear its inputs, and then explicitly blanks
 * amountEdit.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/** 核心内容：资金转账-清空输入 */
final class ZzyClearListener implements DialogInterface.OnClickListener {
    final MyJY_DKHDYH_ZZYActivity activity;

    ZzyClearListener(MyJY_DKHDYH_ZZYActivity myJY_DKHDYH_ZZYActivity) {
        this.activity = myJY_DKHDYH_ZZYActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TradeTimeoutConfig.markActivity();
        MyJY_DKHDYH_ZZYActivity.clearInputs(activity);
        // amountEdit is emptied after clearInputs, so it ends up blank whatever clearInputs does
        // to it.
        activity.amountEdit.setText("");
    }
}
