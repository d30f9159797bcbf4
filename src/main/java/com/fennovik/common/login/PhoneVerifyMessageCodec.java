/*
 * Converts a PhoneVerifyMessage: encode writes only the phone string, and decode reads the
 * verification code from the reply bytes.
 */
package com.fennovik.common.login;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * 手机验证请求编解码
 */
public final class PhoneVerifyMessageCodec extends PacketCodec {

	@Override
	protected final byte[] encode(ResponseData data) {
		final PhoneVerifyMessage msg = (PhoneVerifyMessage) data;
		final ByteWriter writer = new ByteWriter();
		writer.writeString(msg.phone, false);
		return writer.toByteArray();
	}

	@Override
	protected final void decode(ResponseData data) {
		final PhoneVerifyMessage msg = (PhoneVerifyMessage) data;
		final ByteReader reader = new ByteReader(msg.getData());
		// The code is read as a long string, the only field in the reply.
		msg.verifyCode = reader.readLongString();
	}
}
