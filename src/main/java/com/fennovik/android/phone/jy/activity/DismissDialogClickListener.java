package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * 消息框按钮的点击事件：关闭对话框。
 */
final class  DismissDialogClickListener 
	implements DialogInterface.OnClickListener{
	DismissDialogClickListener(JY_RZRQ_ZJHQActivity activity){
		this.activity=activity;
	}
	
	final JY_RZRQ_ZJHQActivity activity;
	
	@Override
	public final void onClick(DialogInterface dialog, int which){
		// Every tap resets the trade timeout, then the dialog closes before clearInputs runs.
		TradeTimeoutConfig.markRefresh();
		dialog.dismiss();
		JY_RZRQ_ZJHQActivity.clearInputs(activity);	
	}
}
