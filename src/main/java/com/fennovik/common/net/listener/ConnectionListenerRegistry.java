package com.fennovik.common.net.listener;

import com.fennovik.common.request.Request;

/**
 * 连接监听注册表
 * 
 * 分发消息并通知连接关闭
 * */
public final class ConnectionListenerRegistry {

	/**
	 * Eagerly created single instance; the private constructor keeps it the only one.
	 */
	private static final ConnectionListenerRegistry instance = new ConnectionListenerRegistry();

	private ConnectionListenerRegistry() {
	};

	public static final ConnectionListenerRegistry getInstance() {
		return instance;
	}
	
	/**
	 * Holds one listener at a time; setListener replaces any earlier one rather than adding to it.
	 */
	private ConnectionListener listener;
	
	/**
	 * Requires setListener to have run; with no listener set, both dispatch and
	 * notifyConnectionLost throw NullPointerException.
	 */
	public final void dispatch(Request request) {
		listener.onMessage(request);
	}
	
	public final void setListener(ConnectionListener connectionEvent) {
		this.listener = connectionEvent;
	}
	
	public final void notifyConnectionLost() {
		listener.onConnectionLost();
	}
}
