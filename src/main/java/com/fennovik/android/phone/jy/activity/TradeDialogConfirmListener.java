package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class TradeDialogConfirmListener implements android.content.DialogInterface.OnClickListener {
    final JYTradeActivity activity;

    TradeDialogConfirmListener(JYTradeActivity tradeActivity) {
        activity = tradeActivity;
    }

    /**
     * Closes the dialog first, then sends the confirmed order; submitOrder clears the form.
     */
    @Override
    public final void onClick(DialogInterface dialoginterface, int which) {
        dialoginterface.dismiss();
        activity.submitOrder();
    }
}
