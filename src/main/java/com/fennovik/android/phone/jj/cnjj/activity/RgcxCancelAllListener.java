/*
 * First button handler of the cancel-all dialog. It calls FundETFRGCXActivity.sendCancelRequest
 * and then sets queryResult to null; the click listener had stored the prepared message there
 * before showing the dialog.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.content.DialogInterface;

final class RgcxCancelAllListener implements
    android.content.DialogInterface.OnClickListener
{
    final RgcxCancelClickListener owner;

    RgcxCancelAllListener(RgcxCancelClickListener rgcxcancelclicklistener)
    {
        owner = rgcxcancelclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        FundETFRGCXActivity.sendCancelRequest(owner.activity);
        owner.activity.queryResult = null;
    }
}
