/*
 * Receiver that handles each incoming Request by calling its notifyCallback directly.
 */
package com.fennovik.common.android.net.impl;

import com.fennovik.common.request.Request;
import com.fennovik.common.net.receive.MessageReceiver;

public final class SyncNetTask extends MessageReceiver {
	@Override
	protected final void onReceive(Request msg) {
		msg.notifyCallback();
	}
}
