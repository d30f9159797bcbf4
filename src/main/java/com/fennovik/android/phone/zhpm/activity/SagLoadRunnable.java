/*
 * Calls sendDynamic1 on the SAGActivity, then always posts a what = 1 message to the activity's
 * handler.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Message;

final class SagLoadRunnable implements Runnable
{
	
	final SAGActivity activity;

	SagLoadRunnable(SAGActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.sendDynamic1();
		Message msg = new Message();
		msg.what = 1;
		activity.handler.sendMessage(msg);
	}

}
