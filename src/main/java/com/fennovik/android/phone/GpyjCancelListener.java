package com.fennovik.android.phone;

import android.content.DialogInterface;

/**
 * 登录提示框的取消按钮：只关闭对话框。
 */
final class GpyjCancelListener implements DialogInterface.OnClickListener {
	final KActivityMgr mgr;

	GpyjCancelListener(KActivityMgr mgr) {
		this.mgr = mgr;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
