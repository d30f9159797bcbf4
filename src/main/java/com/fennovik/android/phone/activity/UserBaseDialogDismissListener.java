/*
 * Dismisses the dialog on any button press regardless of which, and takes no other action, so it
 * serves as a plain close handler.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

/**
 * 弹出对话框统一消失
 *
 */
final class UserBaseDialogDismissListener implements DialogInterface.OnClickListener {
    final UserBaseActivity activity;
    
    UserBaseDialogDismissListener(UserBaseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
