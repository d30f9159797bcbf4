/*
 * Confirm-button handler that sends the activity's current protocolCode to sendAgreementRequest
 * with the flag "D", then dismisses the dialog. It differs from the "A" listener only in that
 * flag.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

final class JYTSXYLBCXConfirmDListener implements DialogInterface.OnClickListener
{
	final JYTSXYLBCXActivity activity;

	JYTSXYLBCXConfirmDListener(final JYTSXYLBCXActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int id)
	{
		activity.sendAgreementRequest(activity.protocolCode, "D");
		dialog.dismiss();
	}
}
