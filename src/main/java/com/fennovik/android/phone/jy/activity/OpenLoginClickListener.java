/*
 * Dialog button handler that clears the stored trade login data, then asks the activity manager to
 * open page 11 through the ZJLS activity's callback.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 消息框按钮的点击事件:打开登录窗口。
 */
final class OpenLoginClickListener implements DialogInterface.OnClickListener{
	OpenLoginClickListener(JY_RZRQ_ZJLSActivity activity){
		this.activity=activity;
	}
	final JY_RZRQ_ZJLSActivity activity;
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		LoginSession.clearTradeLoginData();
		KActivityMgr.getInstance().startPage(
				activity.callback,
				11, null, -1, true);
	}
}
