/*
 * Delivers responses on the held Activity's UI thread through runOnUiThread, which runs the
 * callback at once if already on that thread and otherwise queues it.
 */
package com.fennovik.common.android.base.dispatch;

import android.app.Activity;

import com.fennovik.common.protocol.net.ResponseListener;
import com.fennovik.common.request.Request;

/**
 * 将回调放在UI线程处理的监听器.
 *
 */
public class UiResponseListener extends ResponseListener {

	protected Activity activity;

	public UiResponseListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void deliver(Request request) {
		activity.runOnUiThread(new UiDeliveryRunnable(this, request));
	}
}
