/*
 * When the dialog it is attached to is dismissed, calls MainTabActivity.onResume directly so its
 * resume work runs again.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

final class TabDialogDismissListener implements DialogInterface.OnDismissListener {
	final MainTabActivity activity;

	TabDialogDismissListener(MainTabActivity activity) {
		this.activity = activity;
	}

	public final void onDismiss(DialogInterface dialog) {
		activity.onResume();
	}
}
