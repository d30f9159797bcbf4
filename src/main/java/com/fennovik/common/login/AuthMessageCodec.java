/*
 * Converts an AuthMessage to and from bytes. Encode writes only the account string. Decode reads a
 * short result code and then a message string from the received data.
 */
package com.fennovik.common.login;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * 认证协议编解码
 */
public final class AuthMessageCodec extends PacketCodec {

	@Override
	protected final byte[] encode(ResponseData data) {
		final AuthMessage msg = (AuthMessage) data;

		final ByteWriter writer = new ByteWriter();
		writer.writeString(msg.account, false);
		return writer.toByteArray();
	}

	@Override
	protected final void decode(ResponseData data) {
		final AuthMessage msg = (AuthMessage) data;
		final ByteReader reader = new ByteReader(msg.getData());
		// Reads must follow the wire order: the short comes first, then the string.
		msg.resultCode = reader.readShort();
		msg.message = reader.readString();
	}
}
