/*
 * Passes a ready PacketRequest straight to ConnectionListenerRegistry.dispatch; being
 * package-private, it is reachable only from this package.
 */
package com.fennovik.android.phone.request;

import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.protocol.net.PacketRequest;

/**
 * 交易登录请求的发送入口: 交给连接层分发.
 */
final class TradeSender {

	private TradeSender() {
	}

	static void send(PacketRequest request) {
		ConnectionListenerRegistry.getInstance().dispatch(request);
	}
}
