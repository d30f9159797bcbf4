/*
 * Runnable that queues a what = 1 message on the activity's handler first, then calls
 * loadAfterNotify for pendingGroup, so the message is queued before loading starts.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Message;

final class HAGNotifyThenLoadTask implements Runnable {
	final HAGActivity hagActivity;

	HAGNotifyThenLoadTask(final HAGActivity hagacitvity) {
		this.hagActivity = hagacitvity;
	}

	@Override
	public final void run() {
		// 回调机制
		Message msg = new android.os.Message();
		msg.what = 1;
		hagActivity.handler.sendMessage(msg);
		hagActivity.loadAfterNotify(hagActivity.pendingGroup);
	}

}
