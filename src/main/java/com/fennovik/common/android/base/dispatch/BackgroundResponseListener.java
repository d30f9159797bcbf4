/*
 * Starts a new thread for each delivered request to call onResponse, so deliver returns at once
 * and callbacks may overlap.
 */
package com.fennovik.common.android.base.dispatch;

import com.fennovik.common.request.Request;

/**
 * 将回调放在后台线程处理的监听器.
 *
 */
public class BackgroundResponseListener extends com.fennovik.common.protocol.net.ResponseListener {

	@Override
	public final void deliver(Request request) {
		new BackgroundDeliveryThread(this, request).start();
	}
}
