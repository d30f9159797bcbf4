/*
 * Cancel button of a transfer dialog: it records user activity, dismisses the dialog and then
 * clears the transfer form through the activity.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class ZzyCancelListener implements DialogInterface.OnClickListener
{
	final JY_DKHDYH_ZZYActivity	activity;

	ZzyCancelListener(final JY_DKHDYH_ZZYActivity _activity)
	{
		activity = _activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which)
	{
		TradeTimeoutConfig.markActivity();
		dialog.dismiss();
		activity.clear();
	}
}
