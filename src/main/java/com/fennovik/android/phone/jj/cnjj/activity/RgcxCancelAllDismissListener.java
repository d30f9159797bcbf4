/*
 * Second button handler of the cancel-all dialog built by RgcxCancelClickListener. Its onClick
 * does nothing, so queryResult keeps the message that was prepared before the dialog opened.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.content.DialogInterface;

final class RgcxCancelAllDismissListener implements
    android.content.DialogInterface.OnClickListener
{
    final RgcxCancelClickListener owner;

    RgcxCancelAllDismissListener(RgcxCancelClickListener rgcxcancelclicklistener)
    {
        owner = rgcxcancelclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
