/*
 * Dialog button handler that opens screen 10 from the subscription screen, with the last
 * openActivity argument true.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

final class SubscribeErrorDialogListener implements DialogInterface.OnClickListener {
	final SubscribeOpenAccountActivity activity;

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		this.activity.openActivity(10, null, -1, true);
	}

	SubscribeErrorDialogListener(SubscribeOpenAccountActivity activity) {
		this.activity = activity;
	}
}
