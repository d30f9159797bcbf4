/*
 * Dialog button handler that does nothing; Android's AlertDialog closes itself after a button
 * click, so this button only dismisses the dialog.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.content.DialogInterface;

final class PassiveDialogListener implements DialogInterface.OnClickListener {
    PassiveDialogListener(HGCDClickListener hgcdclicklistener) {
        owner = hgcdclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
    }

    final HGCDClickListener owner;
}
