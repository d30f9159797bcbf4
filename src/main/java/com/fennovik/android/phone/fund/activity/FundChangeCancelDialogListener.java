/*
 * Cancel button of the fund transfer confirmation dialog built by FundChangeSubmitListener; it
 * reaches the activity through that listener.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;

final class FundChangeCancelDialogListener implements
		android.content.DialogInterface.OnClickListener {

	FundChangeCancelDialogListener(FundChangeSubmitListener owner) {
		this.submitListener = owner;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int whichBtn) {
		if (!submitListener.activity.submitted) // 如果没有提交
			submitListener.activity.closeProgress(); // 关闭进度条
		return;
	}

	final FundChangeSubmitListener submitListener;
}
