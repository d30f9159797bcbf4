/*
 * Dispatches on the thread that created it. Message code 1 rebinds the activity's adapter, and
 * every other code calls the static DismissDialog.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.os.Handler;
import android.os.Message;

final class HSAGMessageHandler extends Handler {
	final HSAGActivity activity;

	HSAGMessageHandler(HSAGActivity hsagActivity) {
		super();
		activity = hsagActivity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			HSAGActivity.rebindAdapter(activity);
			break;

		default:
			HSAGActivity.DismissDialog();
			break;
		}
	}
}
