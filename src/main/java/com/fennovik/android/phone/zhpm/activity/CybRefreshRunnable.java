/*
 * Runs one refresh pass for a CYBActivity: if its autoRefresh flag is set it calls reqSection0
 * first, and in every case it then posts a message with what = 1 to the activity's handler.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Message;

/*========================================================================================
 * 专用于刷新的run()
 *=======================================================================================*/
final class CybRefreshRunnable implements Runnable
{
	final CYBActivity activity;
	
	CybRefreshRunnable(CYBActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// 当有动态数据自动请求标志时
		if (activity.autoRefresh) {
			activity.reqSection0();
		}
		Message msg = new Message();
		msg.what = 1;
		activity.handler.sendMessage(msg);
	}
	
}
