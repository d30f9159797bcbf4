/*
 * Handles the cancel button of the save confirmation dialog opened by
 * FundXJBCPXXSZSaveClickListener. It does nothing, so no request is sent.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.content.DialogInterface;

/**
 * 取消设置接口
 */
final class SaveCancelListener implements DialogInterface.OnClickListener {

	final FundXJBCPXXSZSaveClickListener owner;

	SaveCancelListener(FundXJBCPXXSZSaveClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 空函数，此处可以不需要写任何
	}
}
