/*
 * Requests the fourth group's data when autoRefresh is set, then always posts message 1 to the
 * handler, with no paused check.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Message;

final class RefreshRunnableC implements Runnable {
	RefreshRunnableC(CYBActivity cybActivity) {
		activity = cybActivity;
	}

	public final void run() {
		if (activity.autoRefresh)
			activity.requestFourthGroupData();
		Message msg = new Message();
		msg.what = 1;
		activity.handler.sendMessage(msg);
	}

	final CYBActivity activity;
}
