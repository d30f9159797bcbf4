/*
 * Singleton that hands each request to the one registered MessageReceiver. That receiver's handle
 * does the tracker removal and the state check. setReceiver must run before dispatch, otherwise
 * dispatch throws NullPointerException.
 */
package com.fennovik.common.net.receive;

import com.fennovik.common.request.Request;

public final class MessageDispatcher {

	private static final MessageDispatcher instance = new MessageDispatcher();

	private MessageDispatcher() {
	};

	public static final MessageDispatcher getInstance() {
		return instance;
	}

	private MessageReceiver receiver;

	public final void dispatch(Request request) {
		receiver.handle(request);
	}

	public final void setReceiver(MessageReceiver receiver) {
		this.receiver = receiver;
	}
}
