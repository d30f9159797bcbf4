/*
 * Static helper with no instances that passes a title, message, two button texts and their
 * listeners straight to ConfirmDialog.show for the given activity.
 */
package com.fennovik.android.phone.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.fennovik.android.phone.widget.ConfirmDialog;

/**
 * 确认框。
 */
public final class DialogHelper {

	private DialogHelper() {
	}

	public static void showConfirm(Activity activity, String title, String message, String okText,
			String cancelText, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
		ConfirmDialog.show(activity, title, message, okText, cancelText, ok, cancel);
	}
}
