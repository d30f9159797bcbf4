/*
 * Writes eight quote fields, from stock code through price, as the request body, and decodes the
 * reply into a single result string.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * 行情快照报文编解码器
 */
public final class QuoteSnapshotMessageCodec extends PacketCodec
{
	@Override
	protected final byte[] encode(ResponseData data)
	{
		QuoteSnapshotMessage d = (QuoteSnapshotMessage) data;
		ByteWriter body = new ByteWriter();
		// The order of these writes is the wire order; the peer reads the eight strings by
		// position.
		body.writeString(d.stockCode, false);
		body.writeString(d.marketCode, false);
		body.writeString(d.bidPrice, false);
		body.writeString(d.askPrice, false);
		body.writeString(d.bidVol, false);
		body.writeString(d.askVol, false);
		body.writeString(d.avagePrice, false);
		body.writeString(d.price, false);
		return body.toByteArray();
	}

	@Override
	protected final void decode(ResponseData data)
	{
		QuoteSnapshotMessage d = (QuoteSnapshotMessage) data;
		ByteReader body = new ByteReader(d.getBody());
		// Decode stops after this one read.
		d.result = body.readText();
	}
}
