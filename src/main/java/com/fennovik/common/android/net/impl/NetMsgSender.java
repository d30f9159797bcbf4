/*
 * Runnable that sends one Request. It logs the request and, if the request has a callback, records
 * it with RequestTracker, prepares it, attaches it to the current connection and sends it.
 */
package com.fennovik.common.android.net.impl;

import com.fennovik.common.request.Request;
import com.fennovik.common.request.RequestLogger;
import com.fennovik.common.request.connection.ConnectionBase;
import com.fennovik.common.request.connection.ConnectionManager;
import com.fennovik.common.request.tracker.RequestTracker;

final class NetMsgSender implements Runnable {
	final NetMsgExecutor owner;
	private Request     message;

	private NetMsgSender(NetMsgExecutor owner, Request message) {
		this.owner = owner;
		this.message = message;
	}

	/**
	 * The byte argument is ignored; it only gives this package-visible constructor a signature
	 * distinct from the private one.
	 */
	NetMsgSender(NetMsgExecutor owner, Request message, byte b) {
		this(owner, message);
	}

	/*
	 * 首先输出发送日志，然后判断是否设置有回调，
	 * 有回调的请求加入请求队列，并通过连接发送
	 */
	@Override
	public final void run() {

		NetMsgExecutor owner = this.owner;

		final String TAG0 = "NetMsgSender";
		final String TAG1 = "mgr";

		RequestLogger.logRequest(message, TAG0, TAG1, String.format("lr=null%s,vm:%s", message.hasNoCallback(), true));

		// only requests with a callback are sent
		if (!message.hasNoCallback()) {

			// add to request queue
			RequestTracker.getInstance().track(message);

			// get a connection to the server
			ConnectionManager connectionManager = ConnectionManager.getInstance();
			// Tracking happens before prepareSend and send(), so the request is already in
			// RequestTracker when the connection sends it; the connection is fetched fresh for
			// each message from ConnectionManager.
			message.prepareSend();
			ConnectionBase connection = connectionManager.getConnection();

			connection.attach(message);

			connection.send();
		}
	}
}
