/*
 * Dialog button handler that runs the app-wide exit through ExitManager, then finishes the
 * activity it was built with.
 */
package com.fennovik.common.android.base;

import android.app.Activity;
import android.content.DialogInterface;

import com.fennovik.common.android.base.exit.ExitManager;

final class ExitClickListener implements DialogInterface.OnClickListener {
	final Activity activity;

	ExitClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ExitManager.getInstance().exit();
		activity.finish();
	}
}
