/*
 * Confirm handler for JinCaiRenShengActivity's prompt; any click opens screen code 1001 through
 * openActivity, whichever button was pressed.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

/**
 * 提示对话框确定事件
 * 
 */
final class JinCaiRenShengDialogConfirmListener implements
		android.content.DialogInterface.OnClickListener {
	JinCaiRenShengDialogConfirmListener(JinCaiRenShengActivity activity) {
		this.activity = activity;
	}

	final JinCaiRenShengActivity activity;

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		activity.openActivity(1001, null, -1, false);
	}
}
