/*
 * Calls reSendAll0 on the SAGActivity, then always posts a message with what = 1 to the activity's
 * handler.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Message;

final class SagReloadRunnable implements Runnable
{
	final SAGActivity activity;
	
	SagReloadRunnable(SAGActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.reSendAll0();
		Message message = new Message();
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}
