/*
 * Dialog button handler for the vote submit page, whatever button is pressed: it clears the trade
 * login data through LoginSession first, then asks KActivityMgr to start page 11 from the
 * activity's callback.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 未登录
 */
final class TpcxDialogClickListener implements DialogInterface.OnClickListener {
    final private JY_RZRQ_TPCXActivity activity;

    TpcxDialogClickListener(JY_RZRQ_TPCXActivity jy_rzrq_tpcxActivity) {
        activity = jy_rzrq_tpcxActivity;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        LoginSession.clearTradeLoginData();
        KActivityMgr.getInstance().startPage(activity.callback, 11, null, -1, true);
    }
}
