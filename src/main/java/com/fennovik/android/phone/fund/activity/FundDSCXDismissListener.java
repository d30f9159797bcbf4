/*
 * Confirm button of the cancel-all dialog; it calls FundDSCXActivity.submitRequest and only then
 * clears queryParam, so queryParam still holds the cancel-all record during that call.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

final class FundDSCXDismissListener implements DialogInterface.OnClickListener {
    final FundDSCXClickListener clickListener;

    FundDSCXDismissListener(FundDSCXClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FundDSCXActivity.submitRequest(this.clickListener.activity);
        this.clickListener.activity.queryParam = null;
    }
}
