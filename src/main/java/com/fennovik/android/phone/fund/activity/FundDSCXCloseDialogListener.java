/*
 * Click listener for the cancel-all dialog's second button; it does nothing, so that button only
 * closes the dialog.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

final class FundDSCXCloseDialogListener implements DialogInterface.OnClickListener {
    final FundDSCXClickListener clickListener;

    FundDSCXCloseDialogListener(FundDSCXClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
