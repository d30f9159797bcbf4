/*
 * Encodes a stock detail request whose tail grows with the request version. Decodes a reply made
 * of a decimals value, a row count, and that many rows whose width depends on the response
 * version. After reading, it points three fund code query field names at existing column arrays.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * 股票详情报文编解码器
 */
public final class StockDetailMessageCodec extends PacketCodec
{
	@Override
	protected final byte[] encode(ResponseData data)
	{
		StockDetailMessage d = (StockDetailMessage) data;
		ByteWriter body = new ByteWriter();
		body.writeString(d.stockCode, false);
		body.writeString(d.stockName, false);
		body.writeString(d.marketCode, false);
		body.writeString(d.sector, false);
		body.writeShort(d.tradeType);
		body.writeShort(d.flags);
		// Request version 2 or lower sends four strings and two shorts. Version 3 adds extraA, 4
		// adds extraB, and 5 or higher adds extraC and extraD, so version 5 writes ten fields in
		// all.
		if (d.getRequestVersion() >= 3)
			body.writeString(d.extraA, false);
		if (d.getRequestVersion() >= 4)
			body.writeString(d.extraB, false);
		if (d.getRequestVersion() >= 5)
		{
			body.writeString(d.extraC, false);
			body.writeString(d.extraD, false);
		}
		return body.toByteArray();
	}

	@Override
	protected final void decode(ResponseData data)
	{
		StockDetailMessage d = (StockDetailMessage) data;
		Integer i;
		ByteReader body = new ByteReader(d.getBody());
		d.decimals = body.readShort();
		d.itemCount = body.readShort();
		if (d.itemCount > 0)
		{
			d.codes = new String[d.itemCount];
			d.names = new String[d.itemCount];
			d.markets = new String[d.itemCount];
			d.prices = new String[d.itemCount];
			d.openPrices = new String[d.itemCount];
			d.highPrices = new String[d.itemCount];
			d.lowPrices = new String[d.itemCount];
			d.closePrices = new String[d.itemCount];
			d.volumes = new String[d.itemCount];
			d.amounts = new String[d.itemCount];
			d.turnovers = new String[d.itemCount];
			d.bids = new String[d.itemCount];
			d.asks = new String[d.itemCount];
			d.bidVolumes = new String[d.itemCount];
			d.askVolumes = new String[d.itemCount];
			d.tags = new String[d.itemCount];
			d.notes = new String[d.itemCount];
			// The response version sets the row width: 0 or less gives nine columns, 1 gives ten
			// including amounts, and 2 or higher gives all seventeen. Columns that are not read
			// stay null in the newly allocated arrays.
			int version = d.getResponseVersion();
			for (i = 0; i < d.itemCount; i++)
			{
				d.codes[i] = body.readString();
				d.names[i] = body.readText();
				d.markets[i] = body.readText();
				d.prices[i] = body.readString();
				d.openPrices[i] = body.readString();
				d.highPrices[i] = body.readString();
				d.lowPrices[i] = body.readText();
				d.closePrices[i] = body.readString();
				d.volumes[i] = body.readText();
				if (version > 0)
					d.amounts[i] = body.readText();
				if (version >= 2)
				{
					d.turnovers[i] = body.readString();
					d.bids[i] = body.readString();
					d.asks[i] = body.readString();
					d.bidVolumes[i] = body.readString();
					d.askVolumes[i] = body.readString();
					d.tags[i] = body.readString();
					d.notes[i] = body.readText();
				}
			}
		}
		// 基金代码查询按这些名称读同样的列
		d.latestPrices = d.markets;
		d.changes = d.prices;
		d.changeRates = d.openPrices;
	}
}
