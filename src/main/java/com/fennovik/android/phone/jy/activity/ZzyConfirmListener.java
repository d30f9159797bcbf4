/*
 * Dialog button handler for JY_RZRQ_ZZYActivity that clears the trade login data and then starts
 * page 11 through KActivityMgr with the activity's callback, the same steps as the ZZCX screen's
 * confirm handler.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.common.trade.config.LoginSession;

/**
 * JY_RZRQ_ZZYActivity 对话框按钮点击：清除交易登录数据并跳转
 */
final class ZzyConfirmListener implements DialogInterface.OnClickListener {
	final JY_RZRQ_ZZYActivity activity;

	ZzyConfirmListener(JY_RZRQ_ZZYActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		LoginSession.clearTradeLoginData();
		KActivityMgr.getInstance().startPage(activity.callback, 11, null, -1, true);
	}
}
