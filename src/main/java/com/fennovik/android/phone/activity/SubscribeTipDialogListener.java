/*
 * When any button of the submit-result tip dialog is clicked, this calls resetForm on the owning
 * SubscribeOpenAccountActivity to clear what was entered; it ignores which button was pressed.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

/**
 * 提交结果提示框的确定按钮：清空已填写的信息。
 */
final class SubscribeTipDialogListener implements DialogInterface.OnClickListener {
	final SubscribeOpenAccountActivity activity;

	SubscribeTipDialogListener(SubscribeOpenAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.resetForm();
	}
}
