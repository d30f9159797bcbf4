package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class TradeDialogConfirmListener implements android.content.DialogInterface.OnClickListener {
    final JYTradeActivity activity;

    TradeDialogConfirmListener(JYTradeActivity tradeActivity) {
        activity = tradeActivity;
    }

    /**
     * Closes the dialog first, then reloads the activity through onLoad.
     */
    @Override
    public final void onClick(DialogInterface dialoginterface, int which) {
        dialoginterface.dismiss();
        activity.onLoad();
    }
}
