/*
 * Confirm-button handler that sends the activity's current protocolCode to sendAgreementRequest
 * with the flag "A", then dismisses the dialog.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class JYTSXYLBCXConfirmAListener implements DialogInterface.OnClickListener
{
	final JYTSXYLBCXActivity activity;

	JYTSXYLBCXConfirmAListener(final JYTSXYLBCXActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int id)
	{
		activity.sendAgreementRequest(activity.protocolCode, "A");
		dialog.dismiss();
	}
}
