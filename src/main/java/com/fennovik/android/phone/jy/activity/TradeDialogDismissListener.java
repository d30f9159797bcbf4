/*
 * Calls the trade activity's onResume directly whenever the dialog it is attached to is dismissed,
 * so the screen's resume-time setup runs again.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class TradeDialogDismissListener implements android.content.DialogInterface.OnDismissListener {
    final JYTradeActivity activity;

    TradeDialogDismissListener(JYTradeActivity tradeActivity) {
        activity = tradeActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialoginterface) {
        activity.onResume();
    }
}
