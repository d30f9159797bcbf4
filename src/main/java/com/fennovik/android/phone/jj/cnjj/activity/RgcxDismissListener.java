/*
 * Second button handler of the single-row confirmation built by RgcxCancelClickListener. Its
 * onClick does nothing, so lastSelectedRow stays set and the user can press the cancel button
 * again.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.content.DialogInterface;

final class RgcxDismissListener implements
    android.content.DialogInterface.OnClickListener
{
    final RgcxCancelClickListener owner;

    RgcxDismissListener(RgcxCancelClickListener rgcxcancelclicklistener)
    {
        owner = rgcxcancelclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
