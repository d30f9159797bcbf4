/*
 * Encodes the session key, user ID and password in that order. Decodes the reply into a result
 * code followed by a result message.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * 登录请求报文编解码器
 */
public final class LoginMessageCodec extends PacketCodec
{
	@Override
	protected final byte[] encode(ResponseData data)
	{
		LoginMessage d = (LoginMessage) data;
		ByteWriter body = new ByteWriter();
		body.writeString(d.sessionKey, false);
		body.writeString(d.userId, false);
		body.writeString(d.password, false);
		return body.toByteArray();
	}

	@Override
	protected final void decode(ResponseData data)
	{
		LoginMessage d = (LoginMessage) data;
		ByteReader body = new ByteReader(d.getBody());
		// Decode overwrites only resultCode and resultMessage; the request fields stay as they
		// were sent.
		d.resultCode = body.readString();
		d.resultMessage = body.readText();
	}
}
