/*
 * Dialog button handler that opens screen 10 with the last openActivity argument true, the same as
 * SubscribeErrorDialogListener.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

final class SubscribeRetryListener implements DialogInterface.OnClickListener {
	final SubscribeOpenAccountActivity activity;

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		this.activity.openActivity(10, null, -1, true);
	}

	SubscribeRetryListener(SubscribeOpenAccountActivity activity) {
		this.activity = activity;
	}
}
