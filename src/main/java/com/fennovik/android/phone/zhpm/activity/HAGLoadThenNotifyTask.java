/*
 * Runnable that calls preloadGroup for pendingGroup, read when run starts, and only afterwards
 * queues a what = 1 message on the activity's handler.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Message;

final class HAGLoadThenNotifyTask implements Runnable {
	final HAGActivity hagActivity;

	HAGLoadThenNotifyTask(final HAGActivity hagacitvity) {
		this.hagActivity = hagacitvity;
	}

	@Override
	public final void run() {
		hagActivity.preloadGroup(hagActivity.pendingGroup);
		// 回调机制
		Message msg = new android.os.Message();
		msg.what = 1;
		hagActivity.handler.sendMessage(msg);
	}

}
