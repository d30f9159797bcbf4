/*
 * Requests the first group's data when autoRefresh is set, then posts message 1 to the activity's
 * handler, but only while the activity is not paused.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Message;

final class DelayedRefreshRunnable2 implements Runnable {
	DelayedRefreshRunnable2(CYBActivity cybActivity) {
		activity = cybActivity;
	}

	public final void run() {
		if (activity.autoRefresh)
			activity.requestFirstGroupData();
		if (!activity.paused) {
			Message msg = new Message();
			msg.what = 1;
			activity.handler.sendMessage(msg);
		}
	}

	final CYBActivity activity;
}
