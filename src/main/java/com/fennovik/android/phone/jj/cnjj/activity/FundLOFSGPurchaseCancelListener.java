/*
 * Handles the cancel button of the LOF purchase confirmation dialog. It reaches the activity
 * through the click listener that built the dialog, and it resets the form only while
 * activity.initialized is false.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.content.DialogInterface;

final class FundLOFSGPurchaseCancelListener implements DialogInterface.OnClickListener
{
    final FundLOFSGPurchaseClickListener clickListener;

    FundLOFSGPurchaseCancelListener(FundLOFSGPurchaseClickListener fundLOFSGApplyClickListener)
    {
        super();
        clickListener = fundLOFSGApplyClickListener;
    }

    public final void onClick(DialogInterface arg0, int arg1)
    {
        if (!clickListener.activity.initialized)
        {
            clickListener.activity.resetForm();
        }
    }
}
