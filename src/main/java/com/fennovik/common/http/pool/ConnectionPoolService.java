/*
 * Adapts the static HTTP pool to the connection-controller contract: connect builds the shared
 * pool, disconnect shuts it down, and each getConnection call returns a new HttpConnection.
 */
package com.fennovik.common.http.pool;

import com.fennovik.common.request.connection.ConnectionBase;
import com.fennovik.common.request.connection.ConnectionController;

public final class ConnectionPoolService implements ConnectionController {

	@Override
	public final void connect() {
		HttpConnectionPool.init();
	}

	@Override
	public final void disconnect() {
		HttpConnectionPool.shutdown();
	}

	@Override
	public final ConnectionBase getConnection() {
		return new HttpConnection();
	}
}
