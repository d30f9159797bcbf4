/*
 * Button handler for the start-after-end warning dialog raised by JYPHCXQueryClickListener;
 * pressing the button only dismisses the dialog.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class JYPHCXRangeDialogListener implements DialogInterface.OnClickListener
{
	final JYPHCXQueryClickListener parent;

	JYPHCXRangeDialogListener(final JYPHCXQueryClickListener parent)
	{
		this.parent = parent;
	}

    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        dialog.dismiss();
    }
}
