/*
 * Encodes six news request strings and decodes a list reply: a short item count, then that many
 * rows of twenty-three columns read into parallel arrays. It then points the fund history query's
 * field names at those same arrays, so that query can read the rows under its own names.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * 资讯列表报文编解码器
 */
public final class NewsListMessageCodec extends PacketCodec
{
	@Override
	protected final byte[] encode(ResponseData data)
	{
		NewsListMessage d = (NewsListMessage) data;
		ByteWriter body = new ByteWriter();
		body.writeString(d.channel, false);
		body.writeString(d.category, false);
		body.writeString(d.title, false);
		body.writeString(d.source, false);
		body.writeString(d.date, false);
		body.writeString(d.summary, false);
		return body.toByteArray();
	}

	@Override
	protected final void decode(ResponseData data)
	{
		NewsListMessage d = (NewsListMessage) data;
		Integer i;
		ByteReader body = new ByteReader(d.getBody());
		// The count is a signed short, so it can describe at most 32767 rows.
		d.itemCount = body.readShort();
		// A count of zero or less skips both allocation and reading. All twenty-three column
		// fields, and their aliases, keep whatever they held before.
		if (d.itemCount > 0)
		{
			// Every column gets its own array of the same length, so index i names one row across
			// all of them.
			d.ids = new String[d.itemCount];
			d.titles = new String[d.itemCount];
			d.authors = new String[d.itemCount];
			d.sources = new String[d.itemCount];
			d.dates = new String[d.itemCount];
			d.times = new String[d.itemCount];
			d.urls = new String[d.itemCount];
			d.summaries = new String[d.itemCount];
			d.tags = new String[d.itemCount];
			d.keywords = new String[d.itemCount];
			d.categories = new String[d.itemCount];
			d.stockCodes = new String[d.itemCount];
			d.stockNames = new String[d.itemCount];
			d.readCounts = new String[d.itemCount];
			d.commentCounts = new String[d.itemCount];
			d.isTop = new String[d.itemCount];
			d.images = new String[d.itemCount];
			d.videos = new String[d.itemCount];
			d.relatedIds = new String[d.itemCount];
			d.relatedTitles = new String[d.itemCount];
			d.relatedUrls = new String[d.itemCount];
			d.authorIds = new String[d.itemCount];
			d.extra = new String[d.itemCount];
			// titles, sources and isTop are read with readText and the other columns with
			// readString. Each row's twenty-three reads must follow the sender's column order
			// exactly.
			for (i = 0; i < d.itemCount; i++)
			{
				d.ids[i] = body.readString();
				d.titles[i] = body.readText();
				d.authors[i] = body.readString();
				d.sources[i] = body.readText();
				d.dates[i] = body.readString();
				d.times[i] = body.readString();
				d.urls[i] = body.readString();
				d.summaries[i] = body.readString();
				d.tags[i] = body.readString();
				d.keywords[i] = body.readString();
				d.categories[i] = body.readString();
				d.stockCodes[i] = body.readString();
				d.stockNames[i] = body.readString();
				d.readCounts[i] = body.readString();
				d.commentCounts[i] = body.readString();
				d.isTop[i] = body.readText();
				d.images[i] = body.readString();
				d.videos[i] = body.readString();
				d.relatedIds[i] = body.readString();
				d.relatedTitles[i] = body.readString();
				d.relatedUrls[i] = body.readString();
				d.authorIds[i] = body.readString();
				d.extra[i] = body.readString();
			}
		}
		// 基金历史查询按这些名称读同样的列
		d.count = d.itemCount;
		// These assignments copy references: fundCodes and ids are one array, so an edit through
		// either name shows through both. count mirrors itemCount.
		d.fundCodes = d.ids;
		d.fundNames = d.titles;
		d.companyNames = d.authors;
		d.fundSizes = d.sources;
		d.latestFundSizes = d.dates;
		d.fundShares = d.times;
		d.latestFundShares = d.urls;
		d.netValueDates = d.summaries;
		d.netValues = d.tags;
		d.latestNetValues = d.keywords;
		d.accumulatedNetValues = d.categories;
		d.latestAccumulatedNetValues = d.stockCodes;
		d.sevenDayAnnualYields = d.stockNames;
		d.sevenDayYields = d.readCounts;
		d.incomePerTenThousandShares = d.commentCounts;
		d.minimumAmounts = d.isTop;
		d.managementFees = d.images;
		d.custodyFees = d.videos;
		d.threeMonthGains = d.relatedIds;
		d.sixMonthGains = d.relatedTitles;
		d.oneYearGains = d.relatedUrls;
		d.yearToDateGains = d.authorIds;
		d.fundManagers = d.extra;
	}
}
