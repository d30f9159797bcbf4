/*
 * Reorders the activity's data with rankIndexSort, then always posts message code 1 to the
 * activity's handler.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Message;

final class HSAGRankRefresher implements Runnable {
	final HSAGActivity activity;

	HSAGRankRefresher(HSAGActivity hsagActivity) {
		activity = hsagActivity;
	}

	@Override
	public final void run() {
		activity.rankIndexSort();
		Message message = new Message();
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}
