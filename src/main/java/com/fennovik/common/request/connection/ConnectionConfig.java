/*
 * Per-request connection settings: the target server, the connection most recently attached, and
 * default values of 2 retries and a 20000 ms timeout. Instances come only from the two factories,
 * and createByIndex looks the server up in ServerRegistry.
 */
package com.fennovik.common.request.connection;

import com.fennovik.common.log.Logger;
import com.fennovik.common.net.config.ServerConfig;
import com.fennovik.common.net.config.ServerRegistry;

public final class ConnectionConfig {
    private ServerConfig server;
    private ConnectionBase connection;
    private int retryCount;
    private int timeout;

    private ConnectionConfig(ServerConfig server) {
        this.server = server;
        // 默认重试次数
        this.retryCount = 2;
        // 默认超时时间
        this.timeout = 20000;
    }

    public static ConnectionConfig createByIndex(int index) {
        ServerRegistry reg = ServerRegistry.getInstance();
        ServerConfig server = reg.getServer(index);
        return create(server);
    }

    public static ConnectionConfig create(ServerConfig server) {
        return new ConnectionConfig(server);
    }

    public final ServerConfig getServer() {
        return server;
    }

    /**
     * Called from ConnectionBase.attach, so the config points back at the last connection attached
     * to it.
     */
    public final void setConnection(ConnectionBase connection) {
        this.connection = connection;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    /**
     * ConnectionBase.changeServer calls this to move the request to the next registered server.
     */
    public final void setServer(ServerConfig nextServer) {
        server = nextServer;
    }

    public final int getTimeout() {
        // Each read logs the timeout at debug level, so RequestLogger.logRequest also produces
        // this line.
        Logger.getInstance().debug("Net", String.format("网络超时时间：%s", timeout));
        return timeout;
    }

    public final ConnectionBase getConnection() {
        return connection;
    }
}
