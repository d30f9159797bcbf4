/*
 * Picks the server configuration for a protocol from ServerRegistry. It uses the server registered
 * under that id when the list for that id is non-empty, and otherwise uses server id 4.
 */
package com.fennovik.common.protocol;

import com.fennovik.common.net.config.ServerConfig;
import com.fennovik.common.net.config.ServerRegistry;

/**
 * 协议号到服务器的对照：登记有该标志的服务器时用它，否则用行情服务器（标志4）。
 */
public final class ProtocolTable {
	private static final int QUOTE_SERVER = 4;

	private ProtocolTable() {
	}

	public static ServerConfig getProtocol(int protocolId) {
		ServerRegistry registry = ServerRegistry.getInstance();
		if (!registry.getServers(protocolId).isEmpty()) {
			return registry.getServer(protocolId);
		}
		return registry.getServer(QUOTE_SERVER);
	}
}
