/*
 * Confirm handler that closes the dialog, submits the repayment through the static submitRepay,
 * and then calls queryRepay on the activity.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class ZjhkConfirmListener implements DialogInterface.OnClickListener {
    final JY_RZRQ_ZJHKActivity activity;

    ZjhkConfirmListener(JY_RZRQ_ZJHKActivity owner) {
        activity = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TradeTimeoutConfig.markRefresh();
        dialog.dismiss();
        JY_RZRQ_ZJHKActivity.submitRepay(this.activity);
        // queryRepay runs right after submitRepay returns, without waiting on any result shown
        // here.
        this.activity.queryRepay();
    }
}
