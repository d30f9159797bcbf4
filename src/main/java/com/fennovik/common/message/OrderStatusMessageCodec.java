/*
 * Writes twelve order fields in a fixed order as the request body, and reads back a status code
 * and a status message from the reply.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * 委托状态变更报文编解码器
 */
public final class OrderStatusMessageCodec extends PacketCodec
{
	@Override
	protected final byte[] encode(ResponseData data)
	{
		OrderStatusMessage d = (OrderStatusMessage) data;
		ByteWriter body = new ByteWriter();
		// The peer reads by position, so orderId must stay first and remark last; inserting a
		// field shifts every later one.
		body.writeString(d.orderId, false);
		body.writeString(d.accountNo, false);
		body.writeString(d.stockCode, false);
		body.writeString(d.stockName, false);
		body.writeString(d.orderType, false);
		body.writeString(d.orderPrice, false);
		body.writeString(d.orderQty, false);
		body.writeString(d.dealQty, false);
		body.writeString(d.dealPrice, false);
		body.writeString(d.orderStatus, false);
		body.writeString(d.orderTime, false);
		body.writeString(d.remark, false);
		return body.toByteArray();
	}

	@Override
	protected final void decode(ResponseData data)
	{
		OrderStatusMessage d = (OrderStatusMessage) data;
		ByteReader body = new ByteReader(d.getBody());
		// The code is read with readText and the message with readString, in that order.
		d.statusCode = body.readText();
		d.statusMessage = body.readString();
	}
}
