package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * Dialog click listener that dismisses the dialog, resets the loading
 * state and calls submitRepay() on the activity.
 */
final class DismissAndRefreshListener2 implements DialogInterface.OnClickListener {
	final MyJY_RZRQ_ZJHKActivity activity;

	DismissAndRefreshListener2(MyJY_RZRQ_ZJHKActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markRefresh();
		dialog.dismiss();

		MyJY_RZRQ_ZJHKActivity.resetInputs(activity);
		// The order is dismiss, reset loading, then submitRepay(); every outcome in
		// MessageRequestCallback ends the same way.
		activity.submitRepay();
	}
}
