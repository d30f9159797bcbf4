package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class TradeResetClickListener implements android.content.DialogInterface.OnClickListener {
    final JYTradeActivity activity;

    TradeResetClickListener(JYTradeActivity tradeActivity) {
        activity = tradeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int which) {
        // Runs access$3300 and access$3400, clears the remark, re-enables confirm, then reruns
        // onResume.
        JYTradeActivity.access$3300(activity);
        JYTradeActivity.access$3400(activity);
        activity.remarkInput.setText("");
        activity.confirmButton.setEnabled(true);
        activity.onResume();
    }
}
