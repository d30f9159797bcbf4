/*
 * Encodes four request strings. Decodes a reply made of a short row count, that many
 * key/name/value rows, and a closing message.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * 板块列表请求报文编解码器
 */
public final class BlockListRequestCodec extends PacketCodec
{
	@Override
	protected final byte[] encode(ResponseData data)
	{
		BlockListRequest d = (BlockListRequest) data;
		ByteWriter body = new ByteWriter();
		body.writeString(d.sessionKey, false);
		body.writeString(d.userId, false);
		body.writeString(d.branchCode, false);
		body.writeString(d.channel, false);
		return body.toByteArray();
	}

	@Override
	protected final void decode(ResponseData data)
	{
		BlockListRequest d = (BlockListRequest) data;
		ByteReader body = new ByteReader(d.getBody());
		d.itemCount = body.readShort();
		// For a count of zero or less no arrays are allocated and no rows are read, so keys, names
		// and values keep their prior values. The message is still read next.
		if (d.itemCount > 0)
		{
			d.keys = new String[d.itemCount];
			d.names = new String[d.itemCount];
			d.values = new String[d.itemCount];
			short i;
			for (i = 0; i < d.itemCount; i++)
			{
				d.keys[i] = body.readString();
				d.names[i] = body.readText();
				d.values[i] = body.readText();
			}
		}
		d.message = body.readText();
	}
}
