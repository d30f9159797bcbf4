/*
 * Confirm action for the order dialog: submits the order, then clears the entry (row colors,
 * quantity text, submit button) and reruns the activity's onResume.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

/**
 * JY_TurnBackToSale_Activity 委托确认框的"确认"：提交委托, 清空输入并恢复页面
 */
final class TurnBackResetListener implements DialogInterface.OnClickListener {
	final JY_TurnBackToSale_Activity activity;

	TurnBackResetListener(JY_TurnBackToSale_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.submitOrder();
		activity.resetRowColors();
		activity.quantityInput.setText("");
		activity.submitButton.setEnabled(true);
		activity.onResume();
	}
}
