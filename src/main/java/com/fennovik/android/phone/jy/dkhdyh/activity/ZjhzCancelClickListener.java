/*
 * Dialog click handler for the transfer activity. It ignores the dialog and which button fired,
 * and only asks the activity to run queryAccounts again, which reloads the account data.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.content.DialogInterface;

/** 核心内容：资金划转-对话框按钮监听 */
final class ZjhzCancelClickListener implements DialogInterface.OnClickListener {
    final MyJY_DKHDYH_ZJHZActivity activity;

    private ZjhzCancelClickListener(MyJY_DKHDYH_ZJHZActivity myJY_DKHDYH_ZJHZActivity) {

        this.activity = myJY_DKHDYH_ZJHZActivity;

    }

    ZjhzCancelClickListener(MyJY_DKHDYH_ZJHZActivity myJY_DKHDYH_ZJHZActivity, byte b) {
        this(myJY_DKHDYH_ZJHZActivity);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.queryAccounts();
    }
}
