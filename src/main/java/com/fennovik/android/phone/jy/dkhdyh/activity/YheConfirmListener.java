/*
 * Dialog button handler that calls openActivity with code 1214 and the fixed arguments null, -1
 * and false, whichever button index it receives.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.content.DialogInterface;

final class YheConfirmListener implements DialogInterface.OnClickListener {
    
    final MyJY_DKHDYH_YHYEActivity activity;
    
    YheConfirmListener(MyJY_DKHDYH_YHYEActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.openActivity(1214, null, -1, false);
    }
}
