/*
 * Keeps one process-wide pooled connection manager and its parameters in static fields. init must
 * run before createClient or shutdown, since both read the manager that init assigns. Every client
 * created afterwards shares that manager's pooled connections.
 */
package com.fennovik.common.http.pool;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;

public final class HttpConnectionPool {

    private static ClientConnectionManager connectionManager;

    private static HttpParams params;

    public static final void init() {
        // connection pool
        params = new BasicHttpParams();
        // Caps the pool at 200 open connections in total and 20 per route, so ten routes at their
        // limit fill the whole pool.
        ConnManagerParams.setMaxTotalConnections(params, 200);
        ConnPerRouteBean connPerRoute = new ConnPerRouteBean(20);
        ConnManagerParams.setMaxConnectionsPerRoute(params, connPerRoute);
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        // Only the http scheme is registered, with port 80 as its default port.
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        connectionManager = new ThreadSafeClientConnManager(params, schemeRegistry);
    }

    public static final HttpClient createClient() {
        // Each call builds a new client object, but all of them draw from the same shared manager
        // and params.
        return new DefaultHttpClient(connectionManager, params);
    }

    public static final void shutdown() {
        // Closes the shared manager; clients built from it cannot borrow connections afterwards
        // until init runs again.
        connectionManager.shutdown();
    }
}
