/*
 * Reorders the activity's data with quoteIndexSort, then posts message code 1 so the follow-up
 * runs on the handler's thread.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Message;

final class HSAGQuoteRefresher implements Runnable {
	final HSAGActivity activity;

	HSAGQuoteRefresher(HSAGActivity hsagActivity) {
		activity = hsagActivity;
	}

	@Override
	public final void run() {
		activity.quoteIndexSort();
		Message message = new Message();
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}
