/*
 * Connection listener that hands each outgoing Request to a NetMsgSender on a cached thread pool,
 * and shuts the pool down when the connection is lost.
 */
package com.fennovik.common.android.net.impl;

import com.fennovik.common.request.Request;
import com.fennovik.common.net.listener.ConnectionListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NetMsgExecutor extends ConnectionListener {
	private ExecutorService executor = Executors.newCachedThreadPool();

	@Override
	public final void onConnectionLost() {
		if (this.executor != null) {
			this.executor.shutdown();
		}
	}

	@Override
	public final void onMessage(Request msg) {
		// After shutdown the pool refuses new tasks, so execute throws RejectedExecutionException.
		executor.execute(new NetMsgSender(this, msg, (byte) 0));
	}
}
