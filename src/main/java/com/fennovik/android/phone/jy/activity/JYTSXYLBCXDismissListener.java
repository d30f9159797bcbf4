/*
 * Dialog button handler that dismisses the dialog and does nothing else, behaving the same as
 * JYTSXYLBCXCancelListener.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class JYTSXYLBCXDismissListener implements DialogInterface.OnClickListener
{
	final JYTSXYLBCXActivity activity;

	JYTSXYLBCXDismissListener(final JYTSXYLBCXActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int id)
	{
		dialog.dismiss();
	}

}
