/*
 * Dialog button handler bound to the ZJHQ activity. It clears the stored trade login data, then
 * opens page 11 through that activity's callback.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 消息框按钮的点击事件:打开交易登录窗口。
 */
final class OpenTradeLoginClickListener implements DialogInterface.OnClickListener{
	OpenTradeLoginClickListener(JY_RZRQ_ZJHQActivity activity){
		this.activity=activity;
	}
	final JY_RZRQ_ZJHQActivity activity;
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		LoginSession.clearTradeLoginData();
		KActivityMgr.getInstance().startPage(activity.callback, 11, null, -1, true);
	}
}
