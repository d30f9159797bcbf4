package com.fennovik.android.phone.request;

import com.fennovik.android.phone.callback.AppCallback;
import com.fennovik.common.android.base.progress.ShowerHolder;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.protocol.net.PacketRequest;

/**
 * Dispatches packet requests to the connection listener layer,
 * ensuring loading indicators are shown before dispatch.
 */
public final class RequestDispatcher {
    /**
     * Dispatches a packet request, showing a loading indicator if the callback
     * is an AppCallback, then forwarding to the connection listener registry.
     *
     * @param packetRequest the packet request to dispatch
     */
	public static final void dispatchRequest(PacketRequest packetRequest) {
		// Only AppCallback listeners get a loading indicator. Requests with other listeners are
		// dispatched without one.
		if (packetRequest.getCallback() instanceof AppCallback) {
			ShowerHolder.getInstance().getShower().show(packetRequest);
		}
		ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
	}
}
