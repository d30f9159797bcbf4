package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class TradeResetClickListener implements android.content.DialogInterface.OnClickListener {
    final JYTradeActivity activity;

    TradeResetClickListener(JYTradeActivity tradeActivity) {
        activity = tradeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int which) {
        // Clears the form, resets the row colours, clears the remark, re-enables confirm, then reruns
        // onResume.
        activity.onLoad();
        activity.resetRowColors();
        activity.remarkInput.setText("");
        activity.confirmButton.setEnabled(true);
        activity.onResume();
    }
}
