/*
 * Encodes six market request strings and decodes a table reply: a short row count, then that many
 * rows of twenty columns read in a fixed order into parallel arrays. After reading, it points a
 * second set of field names, used by the fund history query, at the same arrays, so both views
 * share one set of rows.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * 市场概况报文编解码器
 */
public final class MarketSummaryMessageCodec extends PacketCodec
{
	@Override
	protected final byte[] encode(ResponseData data)
	{
		MarketSummaryMessage d = (MarketSummaryMessage) data;
		ByteWriter body = new ByteWriter();
		body.writeString(d.marketCode, false);
		body.writeString(d.marketName, false);
		body.writeString(d.date, false);
		body.writeString(d.time, false);
		body.writeString(d.status, false);
		body.writeString(d.remark, false);
		return body.toByteArray();
	}

	@Override
	protected final void decode(ResponseData data)
	{
		MarketSummaryMessage d = (MarketSummaryMessage) data;
		Integer i;
		ByteReader body = new ByteReader(d.getBody());
		d.itemCount = body.readShort();
		// For a count of zero or less no arrays are allocated and no rows are read. The column
		// fields keep their prior values, possibly null, and the aliases below copy those values.
		if (d.itemCount > 0)
		{
			d.codes = new String[d.itemCount];
			d.names = new String[d.itemCount];
			d.prices = new String[d.itemCount];
			d.changes = new String[d.itemCount];
			d.changeRates = new String[d.itemCount];
			d.highs = new String[d.itemCount];
			d.lows = new String[d.itemCount];
			d.opens = new String[d.itemCount];
			d.closes = new String[d.itemCount];
			d.preCloses = new String[d.itemCount];
			d.volumes = new String[d.itemCount];
			d.amounts = new String[d.itemCount];
			d.turnovers = new String[d.itemCount];
			d.upCounts = new String[d.itemCount];
			d.downCounts = new String[d.itemCount];
			d.flatCounts = new String[d.itemCount];
			d.leaders = new String[d.itemCount];
			d.laggards = new String[d.itemCount];
			d.leaderNames = new String[d.itemCount];
			d.laggardNames = new String[d.itemCount];
			// Each row is twenty fields with no per-row length. The read sequence must match the
			// sender column for column, because one missing or extra read misaligns every
			// following row.
			for (i = 0; i < d.itemCount; i++)
			{
				d.codes[i] = body.readString();
				d.names[i] = body.readText();
				d.prices[i] = body.readString();
				d.changes[i] = body.readText();
				d.changeRates[i] = body.readString();
				d.highs[i] = body.readString();
				d.lows[i] = body.readString();
				d.opens[i] = body.readString();
				d.closes[i] = body.readString();
				d.preCloses[i] = body.readString();
				d.volumes[i] = body.readString();
				d.amounts[i] = body.readString();
				d.turnovers[i] = body.readString();
				d.upCounts[i] = body.readString();
				d.downCounts[i] = body.readString();
				d.flatCounts[i] = body.readString();
				d.leaders[i] = body.readString();
				d.laggards[i] = body.readString();
				d.leaderNames[i] = body.readText();
				d.laggardNames[i] = body.readText();
			}
		}
		// 基金历史查询按这些名称读同样的列
		d.count = d.itemCount;
		// These assignments share array references rather than copying, so writing an element
		// through marketNames also changes codes. count gets the same short value as itemCount.
		d.marketNames = d.codes;
		d.totalShareCapitals = d.names;
		d.totalMarketValues = d.prices;
		d.lossStockCounts = d.changes;
		d.risingCounts = d.changeRates;
		d.fallingCounts = d.highs;
		d.unchangedCounts = d.lows;
		d.totalAmounts = d.opens;
		d.totalVolumes = d.closes;
		d.totalDealCounts = d.preCloses;
		d.activeBuyCounts = d.volumes;
		d.activeSellCounts = d.amounts;
		d.activeBuyLots = d.turnovers;
		d.activeSellLots = d.upCounts;
		d.activeTradeAmounts = d.downCounts;
		d.activeBuyAveragePrices = d.flatCounts;
		d.activeSellAveragePrices = d.leaders;
		d.activeBuyAverages = d.laggards;
		d.activeSellAverages = d.leaderNames;
		d.contributions = d.laggardNames;
	}
}
