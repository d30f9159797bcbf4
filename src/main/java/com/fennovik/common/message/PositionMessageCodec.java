/*
 * Writes thirteen position fields, from account number through today's profit, into the request
 * body. Decodes a reply that holds only a remark.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * 持仓信息报文编解码器
 */
public final class PositionMessageCodec extends PacketCodec
{
	@Override
	protected final byte[] encode(ResponseData data)
	{
		PositionMessage d = (PositionMessage) data;
		ByteWriter body = new ByteWriter();
		// Every field goes through writeString, so quantities and prices travel in the same string
		// form as the codes.
		body.writeString(d.accountNo, false);
		body.writeString(d.stockCode, false);
		body.writeString(d.stockName, false);
		body.writeString(d.marketCode, false);
		body.writeString(d.quantity, false);
		body.writeString(d.availableQty, false);
		body.writeString(d.frozenQty, false);
		body.writeString(d.costPrice, false);
		body.writeString(d.marketPrice, false);
		body.writeString(d.marketValue, false);
		body.writeString(d.profit, false);
		body.writeString(d.profitRate, false);
		body.writeString(d.todayProfit, false);
		return body.toByteArray();
	}

	@Override
	protected final void decode(ResponseData data)
	{
		PositionMessage d = (PositionMessage) data;
		ByteReader body = new ByteReader(d.getBody());
		// The remark is the only field decode touches; all position fields keep the values set
		// before sending.
		d.remark = body.readText();
	}
}
