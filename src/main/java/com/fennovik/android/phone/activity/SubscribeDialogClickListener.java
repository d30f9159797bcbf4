/*
 * Submits the appointment through submitSubscribe when the dialog button it is attached to is
 * pressed; the button given by which is not checked.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

final class SubscribeDialogClickListener implements DialogInterface.OnClickListener {
    
    final SubscribeOpenAccountActivity activity;
    
    SubscribeDialogClickListener(SubscribeOpenAccountActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.submitSubscribe();
    }
}
