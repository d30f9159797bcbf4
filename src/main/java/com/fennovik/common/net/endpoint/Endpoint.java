/*
 * Pairs a host with a port; both are set in the constructor and exposed only through getters.
 */
package com.fennovik.common.net.endpoint;

public final class Endpoint {

	private String host;
	private int port;
	
	public Endpoint(String host, int port) {
		this.host = host;
		this.port = port;
	}
	
	public final String getHost() {
		return host;
	}

	public final int getPort() {
		return port;
	}
}
