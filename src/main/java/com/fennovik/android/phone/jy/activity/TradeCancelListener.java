/*
 * Handles the cancel button of the order confirmation dialog: it drops the built plain request,
 * re-enables the confirm button, clears finishOnPause and reloads the page through onLoad.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

/**
 * Cancel callback for trade order dialog — clears pending request, reloads the page.
 */
final class TradeCancelListener implements DialogInterface.OnClickListener {

    private final RzrqTradeClickListener handler;

    TradeCancelListener(RzrqTradeClickListener handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        handler.activity.plainRequest = null;
        handler.activity.confirmButton.setEnabled(true);
        handler.activity.finishOnPause = false;
        handler.activity.onLoad();
    }
}
