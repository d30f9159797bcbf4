/*
 * Dialog button handler that runs the activity's refresh step after a transfer and then closes the
 * dialog.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class ZjhzConfirmListener implements DialogInterface.OnClickListener{
    final MyJY_DKHDYH_ZJHZActivity activity;

    ZjhzConfirmListener(MyJY_DKHDYH_ZJHZActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TradeTimeoutConfig.markActivity();
        MyJY_DKHDYH_ZJHZActivity.refreshAfterTransfer(activity);
        // The dialog is dismissed only after refreshAfterTransfer has returned.
        dialog.dismiss();
    }
}
