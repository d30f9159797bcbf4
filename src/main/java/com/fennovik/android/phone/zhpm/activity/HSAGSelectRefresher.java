/*
 * Reorders the activity's data with selectIndexSort, then posts message code 1 to the activity's
 * handler after the sort completes.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Message;

final class HSAGSelectRefresher implements Runnable {
	final HSAGActivity activity;

	HSAGSelectRefresher(HSAGActivity hsagActivity) {
		activity = hsagActivity;
	}

	@Override
	public final void run() {
		activity.selectIndexSort();
		Message message = new Message();
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}
