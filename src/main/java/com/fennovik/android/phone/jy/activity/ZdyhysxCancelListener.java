/*
 * Cancel button handler for the repayment-order confirmation alert built by
 * ZdyhysxConfirmListener; its click does nothing itself, so no save request is sent.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class ZdyhysxCancelListener implements DialogInterface.OnClickListener {
    final ZdyhysxConfirmListener parent;

    ZdyhysxCancelListener(ZdyhysxConfirmListener confirmListener) {
        parent = confirmListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
