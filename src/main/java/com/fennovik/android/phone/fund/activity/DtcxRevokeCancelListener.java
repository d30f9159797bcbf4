/*
 * Handles the cancel button of the single revoke dialog; it does nothing, so selectedPosition and
 * the selection stay as they were.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

final class DtcxRevokeCancelListener implements DialogInterface.OnClickListener {

    DtcxRevokeCancelListener(DtcxClickListener clickListener) {
        this.owner = clickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

    final DtcxClickListener owner;
}
