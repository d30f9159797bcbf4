/*
 * When the dialog it is attached to is dismissed, calls the activity's onResume directly so its
 * resume logic runs again.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

final class CheckRequestListener implements DialogInterface.OnDismissListener {
	final KdsBaseActivity activity;

	CheckRequestListener(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public final void onDismiss(DialogInterface dialogInterface) {
		activity.onResume();
	}
}
