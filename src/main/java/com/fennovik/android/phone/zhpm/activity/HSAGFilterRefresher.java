/*
 * Reorders the activity's data with filterIndexSort, then posts message code 1 to the activity's
 * handler once sorting has finished.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Message;

final class HSAGFilterRefresher implements Runnable {
	final HSAGActivity activity;

	HSAGFilterRefresher(HSAGActivity hsagActivity) {
		activity = hsagActivity;
	}

	@Override
	public final void run() {
		activity.filterIndexSort();
		Message message = new Message();
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}
