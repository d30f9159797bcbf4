/*
 * Handles the cancel button of the revoke-all dialog; it does nothing, so the prepared request
 * stays in queryResult.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

final class DtcxDialogCancelListener implements DialogInterface.OnClickListener {
    DtcxDialogCancelListener(DtcxClickListener clickListener) {
        this.owner = clickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

    final DtcxClickListener owner;
}
