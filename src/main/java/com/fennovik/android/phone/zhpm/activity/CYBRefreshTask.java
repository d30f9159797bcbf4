/*
 * Runs one refresh pass: it sends the activity's request only while refreshEnabled is set, then
 * always posts message code 1 to the activity's handler.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Message;

final class CYBRefreshTask implements Runnable {
	final CYBActivity activity;

	CYBRefreshTask(CYBActivity cybActivity) {
		activity = cybActivity;
	}

	@Override
	public final void run() {
		if (activity.refreshEnabled) {
			activity.sendRequest();
		}
		Message message = new Message();
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}
