/*
 * Turns a ChartDataPacket into request bytes and fills the same packet from its response body.
 * encode writes five request values in a fixed order. decode reads a flag and a bar count, then
 * six int arrays, one entry per bar per column.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * K线报文：请求为市场(short)、代码(字符串)、起始位置、周期、根数(short)；
 * 应答为请求标志(int)、根数(short)，然后每根依次为日期、开、高、低、收、成交量(int)。
 */
public final class ChartDataCodec extends PacketCodec {

	@Override
	protected final byte[] encode(ResponseData data) {
		// The cast throws ClassCastException if any other ResponseData subtype is passed in.
		ChartDataPacket p = (ChartDataPacket) data;
		ByteWriter writer = new ByteWriter();
		writer.writeShort(p.marketId);
		writer.writeString(p.stockCode, false);
		writer.writeShort(p.startPos);
		writer.writeShort(p.periodType);
		writer.writeShort(p.dataCount);
		return writer.toByteArray();
	}

	@Override
	protected final void decode(ResponseData data) {
		ChartDataPacket p = (ChartDataPacket) data;
		ByteReader reader = new ByteReader(p.getBody());
		p.requestFlag = reader.readInt();
		p.count = reader.readShort();
		// Clamps a negative count to 0, so the arrays are empty instead of causing
		// NegativeArraySizeException. p.count itself keeps the raw value. For example, a count of
		// -1 gives length-0 arrays but count stays -1.
		int n = Math.max(p.count, 0);
		p.dates = new int[n];
		p.opens = new int[n];
		p.highs = new int[n];
		p.lows = new int[n];
		p.closes = new int[n];
		p.volumes = new int[n];
		for (int i = 0; i < n; i++) {
			p.dates[i] = reader.readInt();
			p.opens[i] = reader.readInt();
			p.highs[i] = reader.readInt();
			p.lows[i] = reader.readInt();
			p.closes[i] = reader.readInt();
			p.volumes[i] = reader.readInt();
		}
	}
}
