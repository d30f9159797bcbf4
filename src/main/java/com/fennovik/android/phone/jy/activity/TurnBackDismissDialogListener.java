/*
 * Dialog button handler that only closes the dialog it belongs to; the held activity reference is
 * never read.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

/**
 * JY_TurnBackToSale_Activity 对话框按钮点击时关闭对话框
 */
final class TurnBackDismissDialogListener implements android.content.DialogInterface.OnClickListener {
	final JY_TurnBackToSale_Activity activity;

	TurnBackDismissDialogListener(JY_TurnBackToSale_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
