/*
 * Reorders the activity's data with summaryIndexSort, then posts message code 1 so the handler's
 * thread picks up the result.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Message;

final class HSAGSummaryRefresher implements Runnable {
	final HSAGActivity activity;

	HSAGSummaryRefresher(HSAGActivity hsagActivity) {
		activity = hsagActivity;
	}

	@Override
	public final void run() {
		activity.summaryIndexSort();
		Message message = new Message();
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}
