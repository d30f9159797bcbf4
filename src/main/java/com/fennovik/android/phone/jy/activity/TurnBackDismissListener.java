/*
 * When the dialog goes away, calls the activity's onResume directly, so the screen redoes its
 * resume work without a real lifecycle change.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

/**
 * JY_TurnBackToSale_Activity 对话框消失事件处理
 */
final class TurnBackDismissListener implements android.content.DialogInterface.OnDismissListener {
	final JY_TurnBackToSale_Activity activity;

	TurnBackDismissListener(JY_TurnBackToSale_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		activity.onResume();
	}
}
