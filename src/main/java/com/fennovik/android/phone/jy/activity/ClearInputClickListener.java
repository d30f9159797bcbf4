/*
 * Dialog button handler that resets the trade timeout, passes its activity to the static
 * submitReturn, then empties the quantity field.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * 消息框按钮的点击事件：输入清除处理。
 */
final class ClearInputClickListener implements DialogInterface.OnClickListener{
	
	ClearInputClickListener(JY_RZRQ_ZJHQActivity activity){
		this.activity=activity;
	}
	final JY_RZRQ_ZJHQActivity activity;
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TradeTimeoutConfig.markRefresh();
		JY_RZRQ_ZJHQActivity.submitReturn(activity);
		
		// The quantity is cleared only after submitReturn has returned, not before it runs.
		activity.quantityEdit.setText("");
	}
}
