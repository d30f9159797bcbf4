/*
 * Dialog button handler for JY_RZRQ_ZJHKActivity that resets the form through the static
 * resetFields and then empties the amount field.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class ZjhkClearListener implements DialogInterface.OnClickListener {
    final JY_RZRQ_ZJHKActivity activity;

    ZjhkClearListener(JY_RZRQ_ZJHKActivity owner) {
        activity = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TradeTimeoutConfig.markRefresh();
        JY_RZRQ_ZJHKActivity.resetFields(this.activity);
        // The amount is cleared after resetFields, so it ends empty whatever resetFields writes to
        // it.
        this.activity.amountEdit.setText("");
    }
}
