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
     * Sends the risk agreement with the tip given at construction, then dismisses the dialog.
     */
    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        activity.sendRiskAgreement(tip);
        dialoginterface.dismiss();
    }
}
