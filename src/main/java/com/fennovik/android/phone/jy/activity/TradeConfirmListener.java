package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

/**
 * Confirm callback for trade order dialog — hands the order to the activity,
 * then clears the pending request and the quantity field.
 */
final class TradeConfirmListener implements DialogInterface.OnClickListener {

    private final RzrqTradeClickListener handler;

    TradeConfirmListener(RzrqTradeClickListener handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // This runs while plainRequest still holds the request built on confirm. Clearing the
        // request first would change what resetOrderState sees.
        JY_RZRQ_TradeActivity.submitOrder(handler.activity);
        handler.activity.plainRequest = null;
        handler.activity.confirmButton.setEnabled(true);
        handler.activity.finishOnPause = false;
        handler.activity.onResume();
        handler.activity.quantityEdit.setText("");
    }
}
