/*
 * Negative-button handler of the fund confirmation dialog; it only calls resetForm on the activity
 * reached through its owner.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

final class FhszConfirmNoListener implements DialogInterface.OnClickListener {
	final FhszConfirmListener owner;
	FhszConfirmNoListener(final FhszConfirmListener listener) {
		this.owner = listener;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int whichButton) {
		owner.activity.resetForm();
	}
}
