/*
 * Supplies the current endpoint; EndpointRegistry forwards each lookup to the one provider set on
 * it.
 */
package com.fennovik.common.net.endpoint;

public abstract class EndpointProvider {

	public abstract Endpoint getEndpoint();
}
