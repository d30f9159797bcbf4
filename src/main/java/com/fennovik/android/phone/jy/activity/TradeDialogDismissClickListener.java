/*
 * Dialog button handler that only dismisses the dialog, whatever button index is passed, and
 * leaves the trade activity's state untouched.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class TradeDialogDismissClickListener implements android.content.DialogInterface.OnClickListener {
    final JYTradeActivity activity;

    TradeDialogDismissClickListener(JYTradeActivity tradeActivity) {
        activity = tradeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int which) {
        dialoginterface.dismiss();
    }
}
