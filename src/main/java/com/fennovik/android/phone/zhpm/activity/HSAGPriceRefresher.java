/*
 * Reorders the activity's data with priceIndexSort, then posts message code 1 to the activity's
 * handler once the sort returns.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Message;

final class HSAGPriceRefresher implements Runnable {
	final HSAGActivity activity;

	HSAGPriceRefresher(HSAGActivity hsagActivity) {
		activity = hsagActivity;
	}

	@Override
	public final void run() {
		activity.priceIndexSort();
		Message message = new Message();
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}
