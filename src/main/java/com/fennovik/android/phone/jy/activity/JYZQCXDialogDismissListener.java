/*
 * Button handler for the date-range alert that JYZQCXQueryClickListener builds; a press only
 * dismisses the dialog.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class JYZQCXDialogDismissListener implements DialogInterface.OnClickListener {
    final JYZQCXQueryClickListener owner;

    JYZQCXDialogDismissListener(final JYZQCXQueryClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();

    }

}
