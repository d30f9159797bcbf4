/*
 * Contract for the object that opens and closes the connection handed out by ConnectionManager.
 */
package com.fennovik.common.request.connection;

public interface ConnectionController {
    void connect();

    void disconnect();

    ConnectionBase getConnection();
}
