/*
 * Dialog click listener that marks user activity, dismisses the dialog it was clicked in, and only
 * then asks the activity to submit the transfer.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/** 核心内容：资金转账-关闭对话框并重置界面 */
final class ZzyConfirmListener implements DialogInterface.OnClickListener {
    final MyJY_DKHDYH_ZZYActivity activity;

    ZzyConfirmListener(MyJY_DKHDYH_ZZYActivity myJY_DKHDYH_ZZYActivity) {
        this.activity = myJY_DKHDYH_ZZYActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TradeTimeoutConfig.markActivity();
        dialog.dismiss();
        MyJY_DKHDYH_ZZYActivity.submitTransfer(activity);
    }
}
