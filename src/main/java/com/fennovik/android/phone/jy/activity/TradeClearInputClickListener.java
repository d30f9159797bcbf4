package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class TradeClearInputClickListener implements android.content.DialogInterface.OnClickListener {
    final JYTradeActivity activity;

    TradeClearInputClickListener(JYTradeActivity tradeActivity) {
        activity = tradeActivity;
    }

    /**
     * Same steps as TradeResetClickListener but without onLoad and onResume; the confirm
     * button ends up enabled.
     */
    @Override
    public final void onClick(DialogInterface dialoginterface, int which) {
        activity.resetRowColors();
        activity.remarkInput.setText("");
        activity.confirmButton.setEnabled(true);
    }
}
