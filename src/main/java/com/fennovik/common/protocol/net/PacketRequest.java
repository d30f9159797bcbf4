/*
 * Adapts a ResponseData packet to the Request interface: the send, payload and receive hooks each
 * delegate to the one packet held, so the same object carries the outgoing fields and, after
 * onReceive, the decoded answer, which a listener later reads back through getPacket.
 */
package com.fennovik.common.protocol.net;

import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.Request;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.receive.MessageListener;

public final class PacketRequest extends Request {
	private ResponseData packet;

	public PacketRequest(final String url, final Priority priority, final ResponseData r, final ConnectionConfig config,
	        final boolean noAuth,
	        final MessageListener messageListener) {
		super(url, priority, config, noAuth, messageListener);
		packet = r;
	}

	public final String getPacketTag() {
		// The server's error text when the answer carried one, else the tag. A null packet yields
		// an empty text and counts as invalid.
		if (packet == null) {
			return "";
		}
		return packet.getErrorMessage() != null ? packet.getErrorMessage() : packet.getTag();
	}

	/**
	 * False when no packet is held; otherwise the packet's own isValid decides.
	 */
	public final boolean isPacketValid() {
		return packet == null ? false : packet.isValid();
	}

	@Override
	public final String toString() {
		return packet.getTag();
	}

	@Override
	public final void onReceive(final byte[] data) {
		// Hands the answer over with receive, then decodes it; in the reverse order decode would
		// run before the new bytes were given to the packet.
		packet.receive(data);
		packet.decode();
	}

	@Override
	public final void onSend() {
		packet.encode();
	}

	@Override
	public final byte[] buildPayload() {
		return packet.toBytes();
	}

	public final ResponseData getPacket() {
		return packet;
	}
}
