/*
 * Runnable that calls loadAheadReverse for the activity's pendingGroup, read when run starts, and
 * then queues a what = 1 message on its handler.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Message;

final class HAGLoadAfterNotifyTask implements Runnable {
	final HAGActivity hagActivity;

	HAGLoadAfterNotifyTask(final HAGActivity hagacitvity) {
		this.hagActivity = hagacitvity;
	}

	@Override
	public final void run() {
		hagActivity.loadAheadReverse(hagActivity.pendingGroup);
		// 回调机制
		Message msg = new android.os.Message();
		msg.what = 1;
		hagActivity.handler.sendMessage(msg);
	}

}
