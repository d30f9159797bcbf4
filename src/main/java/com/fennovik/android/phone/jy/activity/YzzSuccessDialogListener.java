/*
 * Handles the button on the transfer-submitted dialog. It marks a timeout refresh, reaches the
 * activity through the callback's owner to clear its inputs, and closes the dialog.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class YzzSuccessDialogListener implements DialogInterface.OnClickListener {
    final YzzTransferCallback callback;

    YzzSuccessDialogListener(YzzTransferCallback owner) {
        this.callback = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TradeTimeoutConfig.markRefresh();
        this.callback.owner.clearInputs();
        dialog.dismiss();
    }
}
