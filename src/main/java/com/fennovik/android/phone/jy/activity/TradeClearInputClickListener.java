package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class TradeClearInputClickListener implements android.content.DialogInterface.OnClickListener {
    final JYTradeActivity activity;

    TradeClearInputClickListener(JYTradeActivity tradeActivity) {
        activity = tradeActivity;
    }

    /**
     * Same steps as TradeResetClickListener but without access$3300 and onResume; the confirm
     * button ends up enabled.
     */
    @Override
    public final void onClick(DialogInterface dialoginterface, int which) {
        JYTradeActivity.access$3400(activity);
        activity.remarkInput.setText("");
        activity.confirmButton.setEnabled(true);
    }
}
