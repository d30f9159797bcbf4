/*
 * Done button on the transfer result dialog: resets the activity state through the
 * ZzyTaskCallback's activity field and closes the dialog.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

/**
 * ZzyTaskCallback 结果对话框的完成按钮点击处理
 */
final class ZzyDoneListener implements DialogInterface.OnClickListener {
	final ZzyTaskCallback parent;

	ZzyDoneListener(ZzyTaskCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		parent.activity.resetState();
		dialog.dismiss();
	}
}
