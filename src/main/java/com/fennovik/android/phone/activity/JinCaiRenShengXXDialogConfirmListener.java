/*
 * Confirm handler for JinCaiRenShengXXActivity's prompt; any click opens screen code 4003 through
 * openActivity, whichever button was pressed.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

/**
 * 提示对话框确定事件
 * 
 */
final class JinCaiRenShengXXDialogConfirmListener implements
		android.content.DialogInterface.OnClickListener {
	JinCaiRenShengXXDialogConfirmListener(JinCaiRenShengXXActivity activity) {
		this.activity = activity;
	}

	final JinCaiRenShengXXActivity activity;

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		activity.openActivity(4003, null, -1, true);
	}
}
