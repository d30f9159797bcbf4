/*
 * Static helpers that build and show an AlertDialog with a title, a message and up to two buttons.
 * A button is added only when its label is non-empty, so an empty or null label hides it. A null
 * listener still adds the button, and pressing it only closes the dialog.
 */
package com.fennovik.android.phone.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fennovik.common.util.TextUtils2;

/**
 * 两个按钮的确认框，按钮文字为空时不显示该按钮，监听器为空时按下只关闭对话框。
 */
public final class ConfirmDialog {

	/**
	 * Private constructor prevents instances; only the static methods are used.
	 */
	private ConfirmDialog() {
	}

	public static void show(Activity activity, String title, String message, String positiveText,
			String negativeText, DialogInterface.OnClickListener positiveListener,
			DialogInterface.OnClickListener negativeListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);
		builder.setMessage(message);
		if (!TextUtils2.isEmpty(positiveText)) {
			builder.setPositiveButton(positiveText, positiveListener);
		}
		if (!TextUtils2.isEmpty(negativeText)) {
			builder.setNegativeButton(negativeText, negativeListener);
		}
		// Creates and displays the dialog in one step; no dialog reference is handed back to the
		// caller.
		builder.show();
	}

	/**
	 * Same as show with identical arguments in the same order.
	 */
	public static void showConfirm(Activity activity, String title, String message, String positiveText,
			String negativeText, DialogInterface.OnClickListener positiveListener,
			DialogInterface.OnClickListener negativeListener) {
		show(activity, title, message, positiveText, negativeText, positiveListener, negativeListener);
	}
}
