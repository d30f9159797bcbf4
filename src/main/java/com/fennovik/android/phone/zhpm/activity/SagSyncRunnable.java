/*
 * Calls exSendAllPageData0 on the SAGActivity, then always posts a what = 1 message to the
 * activity's handler.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Message;

final class SagSyncRunnable implements Runnable
{
	final SAGActivity activity;

	SagSyncRunnable(SAGActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.exSendAllPageData0();
		Message message = new Message();
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}
