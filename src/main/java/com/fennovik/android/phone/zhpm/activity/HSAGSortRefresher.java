/*
 * Reorders the activity's data with indexDataSort, then always posts message code 1 to the
 * activity's handler.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Message;

final class HSAGSortRefresher implements Runnable {
	final HSAGActivity activity;

	HSAGSortRefresher(HSAGActivity hsagActivity) {
		activity = hsagActivity;
	}

	@Override
	public final void run() {
		activity.indexDataSort();
		Message message = new Message();
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}
