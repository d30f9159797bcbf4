/*
 * Runs initByteBufMapIndex, then posts message code 1 to the activity's handler only if
 * mapInitFlag is still false afterwards.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Message;

final class HSAGFetchTask implements Runnable {
	final HSAGActivity activity;

	HSAGFetchTask(HSAGActivity hsagActivity) {
		activity = hsagActivity;
	}

	@Override
	public final void run() {
		activity.initByteBufMapIndex();
		if (!activity.mapInitFlag) {
			Message message = new Message();
			message.what = 1;
			activity.handler.sendMessage(message);
		}
	}
}
