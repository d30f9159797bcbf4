/*
 * Dialog click handler that clears the stored trade login data, then opens page 11 through
 * KActivityMgr with the activity's callback. arg1 is never read, so every button acts alike.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.common.trade.config.LoginSession;

final class RzxxDialogClickListener implements DialogInterface.OnClickListener {

    final MyJY_RZRQ_RZXXActivity activity;
    RzxxDialogClickListener(MyJY_RZRQ_RZXXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface arg0, final int arg1) {
        LoginSession.clearTradeLoginData();
        KActivityMgr.getInstance().startPage(activity.callback, 11, null, -1, true);
    }
}
