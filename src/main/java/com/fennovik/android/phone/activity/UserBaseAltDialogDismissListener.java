/*
 * Closes the dialog whenever one of its buttons is pressed, whichever button which identifies, and
 * does nothing else.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

final class UserBaseAltDialogDismissListener implements DialogInterface.OnClickListener {
    final UserBaseActivity activity;
    
    UserBaseAltDialogDismissListener(UserBaseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
