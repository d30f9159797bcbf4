/*
 * Dialog confirm handler: it records user activity, asks the activity to confirm the transfer and
 * then empties the amount field.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class ZzyClearListener implements DialogInterface.OnClickListener
{
	final JY_DKHDYH_ZZYActivity	activity;

	ZzyClearListener(final JY_DKHDYH_ZZYActivity _activity)
	{
		activity = _activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which)
	{
		TradeTimeoutConfig.markActivity();
		activity.confirmTransfer();
		activity.amountEdit.setText("");
	}
}
