/*
 * Dialog button handler that marks a timeout refresh, clears the transfer activity's inputs and
 * closes the dialog without sending anything.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class YzzCancelListener implements DialogInterface.OnClickListener {
    final JY_RZRQ_YZZActivity owner;

    YzzCancelListener(JY_RZRQ_YZZActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TradeTimeoutConfig.markRefresh();
        this.owner.clearInputs();
        dialog.dismiss();
    }
}
