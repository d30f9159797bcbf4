/*
 * Singleton that forwards getEndpoint to whichever provider was set last. setProvider must run
 * first, otherwise getEndpoint throws NullPointerException.
 */
package com.fennovik.common.net.endpoint;

public final class EndpointRegistry {

	private static final EndpointRegistry instance = new EndpointRegistry();

	private EndpointRegistry() {
	};

	public static final EndpointRegistry getInstance() {
		return instance;
	}
	
	private EndpointProvider provider;
	
	public final void setProvider(EndpointProvider provider) {
		this.provider = provider;
	}
	
	public final Endpoint getEndpoint() {
		return provider.getEndpoint();
	}
}
