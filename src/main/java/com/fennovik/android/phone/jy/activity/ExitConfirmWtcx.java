/*
 * Clears the trade login data first, then opens page 11 through KActivityMgr using
 * activity.callback, with no extras and -1. Neither the dialog nor the button index is read.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 委托查询页退出融资融券确认框的确定按钮: 清除交易登录数据后回到页面 11.
 */
final class ExitConfirmWtcx implements DialogInterface.OnClickListener {
	private final JY_RZRQ_WTCXActivity activity;

	ExitConfirmWtcx(JY_RZRQ_WTCXActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		LoginSession.clearTradeLoginData();
		KActivityMgr.getInstance().startPage(activity.callback, 11, null, -1, true);
	}
}
