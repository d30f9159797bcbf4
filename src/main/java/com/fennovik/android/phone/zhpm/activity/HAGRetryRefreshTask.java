/*
 * Runnable that queues a what = 1 message on the activity's handler only while paused is false,
 * then calls retryRefresh for pendingGroup whether paused or not.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Message;

final class HAGRetryRefreshTask implements Runnable {
	final HAGActivity hagActivity;

	HAGRetryRefreshTask(final HAGActivity hagacitvity) {
		this.hagActivity = hagacitvity;
	}

	@Override
	public final void run() {
		if (!hagActivity.paused) {
			// 回调机制
			Message msg = new android.os.Message();
			msg.what = 1;
			hagActivity.handler.sendMessage(msg);
		}
		hagActivity.retryRefresh(hagActivity.pendingGroup);
	}

}
