/*
 * Click listener for the single-cancel dialog's dismiss button; it does nothing, so that button
 * only closes the dialog.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

final class FundDSCXCancelDialogListener implements DialogInterface.OnClickListener {

    final FundDSCXClickListener clickListener;

    FundDSCXCancelDialogListener(FundDSCXClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
