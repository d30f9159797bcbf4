/*
 * Cancel-button handler for an InitActivity dialog; because onClick is empty, choosing it leaves
 * InitActivity running and finishes or resets nothing, unlike the exit listener.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

/**
 * 对话框取消按钮的事件，不做任何处理
 *
 */
final class InitActivityCancelListener implements android.content.DialogInterface.OnClickListener {
	InitActivityCancelListener(InitActivity activity) {
		this.activity = activity;
	}

	final InitActivity activity;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

}
