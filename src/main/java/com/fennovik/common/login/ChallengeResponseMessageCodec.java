/*
 * Serializes a ChallengeResponseMessage request as six strings followed by an int customer number.
 * Decode fills the error code, error message and verify code from the reply bytes, in that fixed
 * order.
 */
package com.fennovik.common.login;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
* 挑战响应编解码
 */
public final class ChallengeResponseMessageCodec extends PacketCodec {

	@Override
	protected final byte[] encode(ResponseData data) {
		final ChallengeResponseMessage msg = (ChallengeResponseMessage) data;
		final ByteWriter writer = new ByteWriter();
		// The six strings and the trailing int are written in this exact order. Reordering them
		// changes the byte layout.
		writer.writeString(msg.account, false);
		writer.writeString(msg.checkCode, false);
		writer.writeString(msg.deviceId, false);
		writer.writeString(msg.ipAddress, false);
		writer.writeString(msg.macAddress, false);
		writer.writeString(msg.serviceUrl, false);
		writer.writeInt(msg.customerNo);
		return writer.toByteArray();
	}

	@Override
	protected final void decode(ResponseData data) {
		final ChallengeResponseMessage msg = (ChallengeResponseMessage) data;
		final ByteReader reader = new ByteReader(msg.getData());
		msg.errorCode = reader.readInt();
		msg.errorMessage = reader.readString();
		// Unlike the two reads before it, the verify code is read with readLongString.
		msg.verifyCode = reader.readLongString();
	}
}
