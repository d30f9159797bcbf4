/*
 * Dialog button handler for the collateral query screen. It clears the trade login data, then asks
 * KActivityMgr to start page 11 from the activity's callback, in that order.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.common.trade.config.LoginSession;

final class PZQCXCXExitClickListener implements DialogInterface.OnClickListener {
    final JY_RZRQ_DBPZQCXCXActivity activity;

    PZQCXCXExitClickListener(JY_RZRQ_DBPZQCXCXActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        LoginSession.clearTradeLoginData();
        KActivityMgr.getInstance().startPage(this.activity.callback, 11, null, -1, true);
    }
}
