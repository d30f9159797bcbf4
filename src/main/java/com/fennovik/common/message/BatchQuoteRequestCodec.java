/*
 * Encode writes four request strings, a short item count, and then one code/name/value triple per
 * item. Decode reads two reply strings and, from response version 4, a third.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * 批量行情请求报文编解码器
 */
public final class BatchQuoteRequestCodec extends PacketCodec
{
	@Override
	protected final byte[] encode(ResponseData data)
	{
		BatchQuoteRequest d = (BatchQuoteRequest) data;
		ByteWriter body = new ByteWriter();
		body.writeString(d.sessionKey, false);
		body.writeString(d.clientVersion, false);
		body.writeString(d.deviceId, false);
		body.writeString(d.token, false);
		body.writeShort(d.itemCount);
		short i;
		// The loop relies on itemCount: codes, names and values must each hold at least that many
		// entries, or indexing throws. A count of zero writes only the count itself.
		for (i = 0; i < d.itemCount; i++)
		{
			body.writeString(d.codes[i], false);
			body.writeString(d.names[i], false);
			body.writeString(d.values[i], false);
		}
		return body.toByteArray();
	}

	@Override
	protected final void decode(ResponseData data)
	{
		BatchQuoteRequest d = (BatchQuoteRequest) data;
		ByteReader body = new ByteReader(d.getBody());
		d.serverTime = body.readString();
		d.serverVersion = body.readText();
		if (d.getResponseVersion() >= 4)
			d.extraInfo = body.readString();
	}
}
