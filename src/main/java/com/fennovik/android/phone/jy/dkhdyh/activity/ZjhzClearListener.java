/*
 * Dialog button handler that runs the activity's static submitTransfer and then empties the
 * password field.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class ZjhzClearListener implements DialogInterface.OnClickListener{
    final MyJY_DKHDYH_ZJHZActivity activity;

    ZjhzClearListener(MyJY_DKHDYH_ZJHZActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TradeTimeoutConfig.markActivity();
        MyJY_DKHDYH_ZJHZActivity.submitTransfer(activity);
        // Clearing comes after submitTransfer, so the entered password is still in the field while
        // that call runs.
        this.activity.passwordEdit.setText("");
    }
}
