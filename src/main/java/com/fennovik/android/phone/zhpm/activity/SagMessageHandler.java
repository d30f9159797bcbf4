/*
 * Handles messages on the looper of the thread that built it. A what of 1 calls the static
 * SAGActivity.showTip, and any other code calls the static refreshUi.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

final class SagMessageHandler extends Handler
{
	final SAGActivity activity;
	
	SagMessageHandler(SAGActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			SAGActivity.showTip((Context) activity);
			break;
		default: 
			SAGActivity.refreshUi();
			break;
		}
	}
}
