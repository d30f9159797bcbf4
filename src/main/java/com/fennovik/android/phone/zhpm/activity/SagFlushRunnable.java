/*
 * Calls flush on the SAGActivity and then checks its stopped flag; only when the flag is not set
 * does it post a what = 1 message to the activity's handler.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Message;

final class SagFlushRunnable implements Runnable
{
	final SAGActivity activity;
	
	SagFlushRunnable(SAGActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.flush();
		if(!activity.stopped){
			Message msg = new Message();
			msg.what = 1;
			activity.handler.sendMessage(msg);
		}
	}
}
