/*
 * Converts a SessionMessage: encode writes the timestamp, account id and token. Decode fills only
 * the nickname and email from the reply bytes.
 */
package com.fennovik.common.login;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * 会话处理编解码
 */
public final class SessionMessageCodec extends PacketCodec {

	@Override
	protected final byte[] encode(ResponseData data) {
		final SessionMessage msg = (SessionMessage) data;
		final ByteWriter writer = new ByteWriter();
		// The long timestamp leads, so the strings start after its fixed width.
		writer.writeLong(msg.timestamp);
		writer.writeString(msg.accountId, false);
		writer.writeString(msg.token, false);
		return writer.toByteArray();
	}

	@Override
	protected final void decode(ResponseData data) {
		final SessionMessage msg = (SessionMessage) data;
		final ByteReader reader = new ByteReader(msg.getData());
		msg.nickname = reader.readString();
		msg.email = reader.readString();
	}
}
