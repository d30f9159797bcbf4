/*
 * Handles the cancel button of the delete dialog opened by FundXJBYYQSZKClickListener. It does
 * nothing, so the selection and the list stay as they were.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.content.DialogInterface;

/**
 * 取消按钮
 */
final class DeleteCancelListener implements DialogInterface.OnClickListener {

	final FundXJBYYQSZKClickListener owner;

	DeleteCancelListener(FundXJBYYQSZKClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 空函数，此处可以不需要写任何
	}
}
