/*
 * Reorders the activity's data with groupIndexSort, then posts message code 1, the code
 * HSAGMessageHandler answers by rebinding the adapter.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Message;

final class HSAGGroupRefresher implements Runnable {
	final HSAGActivity activity;

	HSAGGroupRefresher(HSAGActivity hsagActivity) {
		activity = hsagActivity;
	}

	@Override
	public final void run() {
		activity.groupIndexSort();
		Message message = new Message();
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}
