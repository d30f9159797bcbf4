/*
 * Process-wide holder that forwards connection lookups and disconnects to a controller set at
 * runtime.
 */
package com.fennovik.common.request.connection;

public final class ConnectionManager {
    private static final ConnectionManager instance = new ConnectionManager();

    private ConnectionController controller;

    public static final ConnectionManager getInstance() {
        return instance;
    }

    /**
     * Must be set before getConnection or disconnect, since both call the controller directly and
     * throw NullPointerException while it is null.
     */
    public final void setController(ConnectionController controller) {
        this.controller = controller;
    }

    public final ConnectionBase getConnection() {
        return controller.getConnection();
    }

    public final void disconnect() {
        controller.disconnect();
    }
}
