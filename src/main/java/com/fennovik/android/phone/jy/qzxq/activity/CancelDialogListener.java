/*
 * Cancel button of the confirmation dialog built by SubmitClickListener; it empties the quantity
 * field so a new amount must be typed.
 */
package com.fennovik.android.phone.jy.qzxq.activity;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener{
    final SubmitClickListener outer;

    CancelDialogListener(SubmitClickListener listener) {
        outer = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.outer.activity.quantityEdit.setText("");
    }
}
