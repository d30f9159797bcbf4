/*
 * Supplies the server endpoint by reading host and port from NetStatusManager on every call, so
 * changes there show up in the next Endpoint.
 */
package com.fennovik.common.android.net.impl;

import com.fennovik.common.android.netstatus.NetStatusManager;
import com.fennovik.common.net.endpoint.Endpoint;
import com.fennovik.common.net.endpoint.EndpointProvider;

public final class NetStatusInfoProvider extends EndpointProvider {
	@Override
	public final Endpoint getEndpoint() {
		NetStatusManager netStatusManager = NetStatusManager.getInstance();
		return new Endpoint(netStatusManager.getHost(), netStatusManager.getPort());
	}
}
