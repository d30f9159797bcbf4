/*
 * Dialog button handler that resets the stored app mode to 0 through AppInfo.setMode and then
 * dismisses the dialog.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.AppInfo;

final class ClearModeClickListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;

	ClearModeClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Mode 0 is written directly here, not read from LoginConfig as in SetModeClickListener.
		AppInfo.setMode(0);
		dialog.dismiss();
	}
}
