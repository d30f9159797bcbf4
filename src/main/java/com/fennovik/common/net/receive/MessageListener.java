/*
 * Single-method callback through which a request is handed to a consumer.
 */
package com.fennovik.common.net.receive;

import com.fennovik.common.request.Request;

public interface MessageListener {
	
	void deliver(Request request);
}
