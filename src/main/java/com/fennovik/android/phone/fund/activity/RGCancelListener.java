/*
 * Cancel button handler for the subscription confirm dialog. It clears the inputs of
 * FundRGActivity unless riskShown is set, in which case the typed values stay.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

final class RGCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    final RGSubmitListener listener;

    RGCancelListener(RGSubmitListener rgsubmitlistener)
    {
        super();
        listener = rgsubmitlistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        if (!listener.activity.riskShown)
            listener.activity.clearInputs();
    }
}
