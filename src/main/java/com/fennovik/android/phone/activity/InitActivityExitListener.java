/*
 * On confirmation it closes the dialog, finishes InitActivity, and then has KActivityMgr finish
 * all activities and reset, in that order.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.KActivityMgr;

/**
 * 退出确认按钮的事件
 *
 */
final class InitActivityExitListener implements android.content.DialogInterface.OnClickListener {
	InitActivityExitListener(InitActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
		KActivityMgr.finishAllAndReset();
	}

	final InitActivity activity;
}
