/*
 * Confirm handler on JY_RZRQ_ZHCXActivity that clears the trade login data and then starts page 11
 * through KActivityMgr with the activity's callback.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.common.trade.config.LoginSession;

final class ZhcxConfirmListener implements DialogInterface.OnClickListener {
    final JY_RZRQ_ZHCXActivity activity;

    ZhcxConfirmListener(JY_RZRQ_ZHCXActivity owner) {
        activity = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LoginSession.clearTradeLoginData();
        KActivityMgr.getInstance().startPage(this.activity.callback, 11, null, -1, true);
    }
}
