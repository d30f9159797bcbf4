/*
 * Shows an alert saying the network is unavailable. One button opens the wireless settings and the
 * other exits the app; both act on the activity passed in.
 */
package com.fennovik.common.android.base;

import android.app.Activity;
import android.app.AlertDialog;

public final class NetworkDialogHelper {
	public static void showNetworkUnavailableDialog(Activity activity) {
		String title = "提示";
		String message = "当前网络不可用，是否重新设置网络";
		String negativeButtonText = "退出";
		String positiveButtonText = "设置";

		final ExitClickListener exitClickListener = new ExitClickListener(activity);
		final SettingsClickListener settingsClickListener = new SettingsClickListener(activity);

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// The exit action goes on the neutral button, not a negative one, whatever the variable
		// name says. show() builds and displays the dialog in one call.
		builder.setTitle(title)
				.setMessage(message)
				.setPositiveButton(positiveButtonText, settingsClickListener)
				.setNeutralButton(negativeButtonText, exitClickListener).show();
	}
}
