/*
 * Writes ten fund fields in a fixed order as the request body, and reads back a status string and
 * a remark from the reply.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * 基金信息报文编解码器
 */
public final class FundInfoMessageCodec extends PacketCodec
{
	@Override
	protected final byte[] encode(ResponseData data)
	{
		FundInfoMessage d = (FundInfoMessage) data;
		ByteWriter body = new ByteWriter();
		// The peer reads by position, so fundCode must stay first and establishDate last.
		body.writeString(d.fundCode, false);
		body.writeString(d.fundName, false);
		body.writeString(d.fundType, false);
		body.writeString(d.fundManager, false);
		body.writeString(d.netValue, false);
		body.writeString(d.accumulatedValue, false);
		body.writeString(d.dailyGrowth, false);
		body.writeString(d.rating, false);
		body.writeString(d.riskLevel, false);
		body.writeString(d.establishDate, false);
		return body.toByteArray();
	}

	@Override
	protected final void decode(ResponseData data)
	{
		FundInfoMessage d = (FundInfoMessage) data;
		ByteReader body = new ByteReader(d.getBody());
		// Status is read before remark; swapping the two reads would put each value into the
		// other's field.
		d.fundStatus = body.readString();
		d.fundRemark = body.readText();
	}
}
