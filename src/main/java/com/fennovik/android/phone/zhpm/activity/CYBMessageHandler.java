/*
 * Handler for CYBActivity's loading indicator: a message with what 1 shows it, using the activity
 * as the Context, and any other what value hides it.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

final class CYBMessageHandler extends Handler {
	final CYBActivity activity;

	CYBMessageHandler(CYBActivity cyb) {
		this.activity = cyb;
	}

	@Override
	public final void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		case 1:
			CYBActivity.showLoading((Context) this.activity);
			break;
		default:
			CYBActivity.hideLoading();
			break;
		}

	}
}
