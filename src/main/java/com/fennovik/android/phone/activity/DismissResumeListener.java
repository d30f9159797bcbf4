/*
 * Calls onResume on the home activity directly when the dialog closes, so its resume-time work
 * runs again.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

final class DismissResumeListener implements DialogInterface.OnDismissListener {
	final HomeActivity activity;

	DismissResumeListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		activity.onResume();
	}
}
