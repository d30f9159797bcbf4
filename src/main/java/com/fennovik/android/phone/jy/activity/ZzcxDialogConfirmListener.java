/*
 * Dialog button handler for JY_RZRQ_ZZCXActivity that clears the trade login data and then starts
 * page 11 through KActivityMgr with the activity's callback, so the clear happens before the new
 * page starts.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.common.trade.config.LoginSession;

/**
 * JY_RZRQ_ZZCXActivity 对话框按钮点击：清除交易登录数据并跳转
 */
final class ZzcxDialogConfirmListener implements android.content.DialogInterface.OnClickListener {
	final JY_RZRQ_ZZCXActivity activity;

	ZzcxDialogConfirmListener(JY_RZRQ_ZZCXActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		LoginSession.clearTradeLoginData();
		KActivityMgr.getInstance().startPage(activity.callback, 11, null, -1, true);
	}
}
