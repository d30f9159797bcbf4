/*
 * Cancel button of the subscription confirmation dialog built by FundLOFRGSubmitClickListener; it
 * reaches the activity through that listener.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.content.DialogInterface;

/** 点击提交按钮，输入框内的数据验证通过后取消提交的点击事件状态类。 */
final class FundLOFRGCancelListener implements DialogInterface.OnClickListener {

	final FundLOFRGSubmitClickListener owner;

	FundLOFRGCancelListener(FundLOFRGSubmitClickListener fundlofsubmit) {
		owner = fundlofsubmit;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		// When initialized is true, cancelling keeps the entered form.
		if (!owner.activity.initialized) {
			owner.activity.resetForm();
		}
	}

}
