/*
 * Encodes a stock list query of five strings, plus page size from request version 2. Decodes a
 * reply with two tables, each starting with its own short count: stock rows of eleven or eighteen
 * columns, then group rows of seven. The group table is read right after the last stock row, so
 * the stock row width must match the sender for the groups to line up. Finally, the seven group
 * arrays are exposed under the capital list's field names.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * 股票列表报文编解码器
 */
public final class StockListMessageCodec extends PacketCodec
{
	@Override
	protected final byte[] encode(ResponseData data)
	{
		StockListMessage d = (StockListMessage) data;
		ByteWriter body = new ByteWriter();
		body.writeString(d.orderBy, false);
		body.writeString(d.orderBy2, false);
		body.writeString(d.market, false);
		body.writeString(d.sector, false);
		body.writeString(d.pageIndex, false);
		if (d.getRequestVersion() >= 2)
			body.writeString(d.pageSize, false);
		return body.toByteArray();
	}

	@Override
	protected final void decode(ResponseData data)
	{
		StockListMessage d = (StockListMessage) data;
		Integer i;
		ByteReader body = new ByteReader(d.getBody());
		d.itemCount = body.readShort();
		if (d.itemCount > 0)
		{
			d.titles = new String[d.itemCount];
			d.subtitles = new String[d.itemCount];
			d.orderIds = new String[d.itemCount];
			d.orderKeys = new String[d.itemCount];
			d.subjects = new String[d.itemCount];
			d.codes = new String[d.itemCount];
			d.names = new String[d.itemCount];
			d.markets = new String[d.itemCount];
			d.prices = new String[d.itemCount];
			d.changes = new String[d.itemCount];
			d.changeRates = new String[d.itemCount];
			d.volumes = new String[d.itemCount];
			d.amounts = new String[d.itemCount];
			d.turnovers = new String[d.itemCount];
			d.highs = new String[d.itemCount];
			d.lows = new String[d.itemCount];
			d.opens = new String[d.itemCount];
			d.closes = new String[d.itemCount];
			int version = d.getResponseVersion();
			for (i = 0; i < d.itemCount; i++)
			{
				// Read order differs from allocation order: orderIds comes before titles, and
				// orderKeys before subtitles. This loop follows the wire order, not the
				// declaration list above.
				d.orderIds[i] = body.readString();
				d.titles[i] = body.readString();
				d.orderKeys[i] = body.readString();
				d.subtitles[i] = body.readText();
				d.subjects[i] = body.readString();
				d.codes[i] = body.readString();
				d.names[i] = body.readString();
				d.markets[i] = body.readString();
				d.prices[i] = body.readString();
				d.changes[i] = body.readString();
				d.changeRates[i] = body.readText();
				// A response version above 0 adds seven market columns per row; at version 0 those
				// arrays stay allocated but hold null.
				if (version > 0)
				{
					d.volumes[i] = body.readString();
					d.amounts[i] = body.readString();
					d.turnovers[i] = body.readString();
					d.highs[i] = body.readString();
					d.lows[i] = body.readText();
					d.opens[i] = body.readString();
					d.closes[i] = body.readText();
				}
			}
		}
		// The group count is read whether or not any stock rows were present.
		d.groupCount = body.readShort();
		if (d.groupCount > 0)
		{
			d.groupIds = new String[d.groupCount];
			d.groupNames = new String[d.groupCount];
			d.groupCodes = new String[d.groupCount];
			d.groupTypes = new String[d.groupCount];
			d.groupValues = new String[d.groupCount];
			d.groupRates = new String[d.groupCount];
			d.groupRemarks = new String[d.groupCount];
			int version = d.getResponseVersion();
			// Below response version 2 the group arrays are allocated but no group rows are read,
			// so for a positive count only the count is consumed.
			if (version >= 2)
			{
				for (i = 0; i < d.groupCount; i++)
				{
					d.groupIds[i] = body.readString();
					d.groupNames[i] = body.readString();
					d.groupCodes[i] = body.readString();
					d.groupTypes[i] = body.readString();
					d.groupValues[i] = body.readString();
					d.groupRates[i] = body.readString();
					d.groupRemarks[i] = body.readString();
				}
			}
		}
		// 资金列表按这些名称读应答的七个分组列
		d.exchangeRates = d.groupIds;
		d.currencyTypes = d.groupNames;
		d.securityAssets = d.groupCodes;
		d.totalFunds = d.groupTypes;
		d.availableFunds = d.groupValues;
		d.totalProfitLosses = d.groupRates;
		d.floatingProfitLosses = d.groupRemarks;
	}
}
