/*
 * Dialog button handler that clears the trade login data and then asks KActivityMgr to open page
 * 11 with the activity's callback. The clear runs first, so the login data is already gone when
 * that page is started.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.common.trade.config.LoginSession;

final class ZfzcxLogoutListener implements DialogInterface.OnClickListener {
    final JY_RZRQ_ZCFZCXActivity owner;

    ZfzcxLogoutListener(JY_RZRQ_ZCFZCXActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(DialogInterface di, int which) {
        LoginSession.clearTradeLoginData();
        KActivityMgr.getInstance().startPage(this.owner.callback, 11, null, -1, true);
    }
}
