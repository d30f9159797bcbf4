/*
 * Dialog button handler tied to the ETF form's submit listener: when it is pressed, it clears the
 * form through resetForm unless the activity's confirmed flag is already set.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.content.DialogInterface;

final class EtfGprgCheckListener implements
    android.content.DialogInterface.OnClickListener
{
    final FundETFGPRGSubmitClickListener owner;

    EtfGprgCheckListener(FundETFGPRGSubmitClickListener fundetfgprgsubmitclicklistener)
    {
        owner = fundetfgprgsubmitclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        if (!owner.activity.confirmed)
        {
            owner.activity.resetForm();
        }
    }
}
