/*
 * Converts a SessionInitMessage: encode writes account, client version, channel and device token
 * in that order. Decode reads the session key and then the secret from the reply.
 */
package com.fennovik.common.login;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * 会话初始化请求编解码
 */
public final class SessionInitMessageCodec extends PacketCodec {

	@Override
	protected final byte[] encode(ResponseData data) {
		final SessionInitMessage msg = (SessionInitMessage) data;
		final ByteWriter writer = new ByteWriter();
		writer.writeString(msg.accountId, false);
		writer.writeString(msg.clientVersion, false);
		writer.writeString(msg.channel, false);
		writer.writeString(msg.deviceToken, false);
		return writer.toByteArray();
	}

	@Override
	protected final void decode(ResponseData data) {
		final SessionInitMessage msg = (SessionInitMessage) data;
		final ByteReader reader = new ByteReader(msg.getData());
		// The key must be read before the secret to match the reply layout.
		msg.sessionKey = reader.readString();
		msg.sessionSecret = reader.readString();
	}
}
