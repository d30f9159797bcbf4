/*
 * Dialog button handler that opens the system wireless settings screen from the activity it was
 * built with.
 */
package com.fennovik.common.android.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class SettingsClickListener implements DialogInterface.OnClickListener {
	final Activity activity;

	SettingsClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
		// The result comes back to this activity's onActivityResult under request code 20000.
		activity.startActivityForResult(intent, 20000);
	}
}
