/*
 * Dialog button handler that applies the activity's two input flags to the layout.
 * showAccountInput switches layoutAccount and showAmountInput switches layoutAmount between
 * VISIBLE and GONE.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.content.DialogInterface;
import android.view.View;

final class YheVisibilityListener implements DialogInterface.OnClickListener {
    
    final MyJY_DKHDYH_YHYEActivity activity;
    
    YheVisibilityListener(MyJY_DKHDYH_YHYEActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // GONE rather than INVISIBLE, so a hidden row takes up no space. The flags hold whatever
        // YheAccountSelectListener last read from ConfigReader.
        if (!activity.showAccountInput) {
            activity.layoutAccount.setVisibility(View.GONE);
        } else {
            activity.layoutAccount.setVisibility(View.VISIBLE);
        }
        if (!activity.showAmountInput) {
            activity.layoutAmount.setVisibility(View.GONE);
        } else {
            activity.layoutAmount.setVisibility(View.VISIBLE);
        }
    }
}
