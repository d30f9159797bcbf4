/*
 * Callback contract for incoming requests and lost connections, invoked through
 * ConnectionListenerRegistry.
 */
package com.fennovik.common.net.listener;

import com.fennovik.common.request.Request;

public abstract class ConnectionListener {
	
	public abstract void onMessage(Request request);
	
	public abstract void onConnectionLost();
}
