/*
 * Responds to any button of its dialog, since which is not checked: trade login data is cleared
 * first, then page 11 is started through KActivityMgr from the trade activity's callback, with the
 * final argument true.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.common.trade.config.LoginSession;

final class MqhqDialogClickListener implements DialogInterface.OnClickListener// 点击对话框
{
    final JY_RZRQ_MQHQActivity activity;

    MqhqDialogClickListener(JY_RZRQ_MQHQActivity activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LoginSession.clearTradeLoginData();
        KActivityMgr.getInstance().startPage(activity.callback, 11, null, -1, true);
    }
}
