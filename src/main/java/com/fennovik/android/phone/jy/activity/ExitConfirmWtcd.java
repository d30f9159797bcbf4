package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.common.trade.config.LoginSession;

/**
 * Positive-button listener for a dialog in WTCD.
 * Clears the trade login data and opens page 11.
 */
final class ExitConfirmWtcd implements DialogInterface.OnClickListener {

    private final JY_RZRQ_WTCDActivity activity;

    ExitConfirmWtcd(JY_RZRQ_WTCDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Trade login data is cleared before page 11 starts, so that page opens without the trade
        // login.
        LoginSession.clearTradeLoginData();
        KActivityMgr.getInstance().startPage(activity.callback,
            11, null, -1, true);
    }
}
