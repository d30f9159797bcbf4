package com.fennovik.android.phone.request;

import com.fennovik.common.android.base.dispatch.UiResponseListener;
import com.fennovik.common.android.base.progress.ProgressBarShowerHolder;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.protocol.net.PacketRequest;

/**
 * Dispatches packet requests to the connection listener layer,
 * ensuring loading indicators are shown before dispatch.
 */
public final class RequestDispatcher {
    /**
     * Dispatches a packet request, showing a loading indicator if the callback
     * is a UI-thread listener, then forwarding to the connection listener registry.
     *
     * @param packetRequest the packet request to dispatch
     */
	public static final void dispatchRequest(PacketRequest packetRequest) {
		// Only UI-thread listeners get a loading indicator. Requests with other listeners are
		// dispatched without one.
		if (packetRequest.getCallback() instanceof UiResponseListener) {
			ProgressBarShowerHolder.getInstance().getShower().addRequest(packetRequest);
		}
		ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
	}
}
