/*
 * Dialog button listener that reloads the account list on JY_DKHDYH_ZJHZActivity through
 * queryAccounts. It is built through the package constructor that takes the extra byte.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

/**
 * 按钮监听器
 */
/* 转入转出 */
final class ZjhzCancelListener implements DialogInterface.OnClickListener {
	final JY_DKHDYH_ZJHZActivity activity;

	private ZjhzCancelListener(JY_DKHDYH_ZJHZActivity activity) {
		this.activity = activity;
	}

	// 额外参数仅用于区分私有构造方法
	ZjhzCancelListener(JY_DKHDYH_ZJHZActivity activity, byte b) {
		this(activity);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.queryAccounts();
	}

}
