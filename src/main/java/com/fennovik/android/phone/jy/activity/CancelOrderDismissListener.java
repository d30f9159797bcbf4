/*
 * Handles the dismiss button of the cancel confirmation dialog by only refreshing the timeout
 * mark; no request is built and the checked map is left untouched.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class CancelOrderDismissListener implements DialogInterface.OnClickListener {
    final CancelOrderClickListener clickListener;

    CancelOrderDismissListener(CancelOrderClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TradeTimeoutConfig.markRefresh();
    }
}
