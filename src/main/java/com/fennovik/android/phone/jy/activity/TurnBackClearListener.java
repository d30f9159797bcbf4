/*
 * Dialog button handler that clears the JY_TurnBackToSale_Activity entry: row colors are reset,
 * the quantity field is emptied and the submit button is enabled again.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

/**
 * JY_TurnBackToSale_Activity 对话框按钮点击：清空输入
 */
final class TurnBackClearListener implements DialogInterface.OnClickListener {
	final JY_TurnBackToSale_Activity activity;

	TurnBackClearListener(JY_TurnBackToSale_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.resetRowColors();
		activity.quantityInput.setText("");
		activity.submitButton.setEnabled(true);
	}
}
