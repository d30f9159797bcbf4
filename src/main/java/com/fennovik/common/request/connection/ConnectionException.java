/*
 * Checked failure thrown by a connection's send or receive step, carrying only a message.
 */
package com.fennovik.common.request.connection;

public final class ConnectionException extends Exception {
    public ConnectionException(String msg) {
        super(msg);
    }
}
