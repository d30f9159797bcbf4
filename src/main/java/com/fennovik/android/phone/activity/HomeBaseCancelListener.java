/*
 * Dialog button handler whose only effect is to dismiss its own dialog; the activity is not
 * touched.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

final class HomeBaseCancelListener implements DialogInterface.OnClickListener {
	final HomeBaseActivity activity;

	HomeBaseCancelListener(HomeBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
