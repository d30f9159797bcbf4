/*
 * Dialog button handler that sets the app mode to LoginConfig.configVersion. Unlike
 * ClearModeClickListener, which writes 0, it does not dismiss the dialog itself.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.common.login.LoginConfig;

final class SetModeClickListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;

	SetModeClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AppInfo.setMode(LoginConfig.configVersion);
	}
}
