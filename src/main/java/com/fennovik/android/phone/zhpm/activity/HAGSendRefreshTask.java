/*
 * Runnable that queues a what = 1 message on the activity's handler and then calls sendRefresh for
 * pendingGroup, read at run time rather than when the task was built.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Message;

final class HAGSendRefreshTask implements Runnable {
	final HAGActivity hagActivity;

	HAGSendRefreshTask(final HAGActivity hagacitvity) {
		this.hagActivity = hagacitvity;
	}

	@Override
	public final void run() {
		// 回调机制
		Message msg = new android.os.Message();
		msg.what = 1;
		hagActivity.handler.sendMessage(msg);

		hagActivity.sendRefresh(hagActivity.pendingGroup);
	}

}
