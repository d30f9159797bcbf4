package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class TradeConfirmDialogListener implements android.content.DialogInterface.OnClickListener {
    final String tip;
    final JYTradeActivity activity;

    TradeConfirmDialogListener(JYTradeActivity tradeActivity, String tip) {
        activity = tradeActivity;
        this.tip = tip;
    }

    /**
     * Passes the tip given at construction to access$900, then dismisses the dialog.
     */
    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        JYTradeActivity.access$900(activity, tip);
        dialoginterface.dismiss();
    }
}
