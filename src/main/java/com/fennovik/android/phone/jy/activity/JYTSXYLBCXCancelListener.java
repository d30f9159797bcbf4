/*
 * Dialog button handler for JYTSXYLBCXActivity whose only action is dismissing the dialog; the
 * button id is ignored.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class JYTSXYLBCXCancelListener implements DialogInterface.OnClickListener
{
	final JYTSXYLBCXActivity activity;

	JYTSXYLBCXCancelListener(final JYTSXYLBCXActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int id)
	{
		dialog.dismiss();
	}
}
