/*
 * Dialog button handler that submits the order through the activity's static submitOrder and then
 * marks user activity for the trade timeout; the pressed button index is ignored.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FundRGActivityDialogListener implements DialogInterface.OnClickListener {

	final FundRGActivity activity;

	private FundRGActivityDialogListener(final FundRGActivity activity) {
		this.activity = activity;
	}

	FundRGActivityDialogListener(final FundRGActivity activity, byte ignored) {
		this(activity);
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		FundRGActivity.submitOrder(this.activity);
		TradeTimeoutConfig.markActivity();
	}

}
