/*
 * Dialog button handler that submits through JY_RZRQ_YZZActivity.submitTransfer and then empties
 * the amount field. Because the field is cleared last, the amount is still present while
 * submitTransfer runs.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class YzzClearListener implements DialogInterface.OnClickListener {
    final JY_RZRQ_YZZActivity owner;

    YzzClearListener(JY_RZRQ_YZZActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TradeTimeoutConfig.markRefresh();
        JY_RZRQ_YZZActivity.submitTransfer(this.owner);
        this.owner.amountInput.setText("");
    }
}
