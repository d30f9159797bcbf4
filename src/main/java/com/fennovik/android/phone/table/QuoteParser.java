/*
 * Turns a quote packet into an array of IndexQuote display records, one per entry up to
 * packet3778.count. The newest array is kept in a static field that getQuotes returns. Each record
 * gets text for value, change, percent and volume, all sharing one color chosen by comparing the
 * latest price with the previous close.
 */
package com.fennovik.android.phone.table;

import com.fennovik.android.phone.view.ThemeColors;
import com.fennovik.common.number.Decimal;
import com.fennovik.common.number.DecimalMath;
import com.fennovik.common.packet.AuthRequestInfo;

public final class QuoteParser {
	private static IndexQuote[] quotes;

	public final static void parseQuotes(AuthRequestInfo packet3778) {
		// 获得长度
		short size = packet3778.count;
		IndexQuote[] quotes = new IndexQuote[size];

		// One Decimal is reused through unpack for every field, and its text is taken right after
		// each unpack, before the next one overwrites it.
		Decimal value = new Decimal();
		for (int i = 0; i < size; i++) {
			IndexQuote quote = new IndexQuote();

			quote.name = packet3778.stockNames[i];
			// 处理名字
			if (quote.name.equals("上证指数")) {
				quote.name = "上证指数";
			} else if (quote.name.equals("深证指数")) {
				quote.name = "深证指数";
			} else if (quote.name.equals("深证成指")) {
				quote.name = "深证成指";
			} else if (quote.name.equals("中小板综")) {
				quote.name = "中小板";
			} else if (quote.name.equals("创业板指")) {
				quote.name = "创业板";
			}
			quotes[i] = quote;

			Decimal lastClose = new Decimal(packet3778.prevClosePrices[i]);
			value.unpack(packet3778.latestPrices[i]);
			// The comparison result is shifted by one to index indexColors, so a result of -1, 0
			// or 1 picks entry 0, 1 or 2.
			int color = ThemeColors.indexColors[DecimalMath.compareDecimals(value,
					lastClose) + 1];

			quote.value = value.toString();
			quote.valueColor = color;

			value.unpack(packet3778.priceChanges[i]);
			quote.change = value.toString();
			quote.changeColor = color;

			value.unpack(packet3778.changePercents[i]);
			quote.changePercent = value.toStringWithSuffix("%");
			quote.changePercentColor = color;

			value.unpack(packet3778.column11Values[i]);
			quote.volume = value.toString();

			quote.column0Value = packet3778.column0Values[i];
			quote.column1Value = packet3778.column1Values[i];
			quote.code = packet3778.stockCodes[i];
		}

		// The static field is replaced only after every record is built; until then getQuotes
		// returns the previous array, or null before the first parse.
		QuoteParser.quotes = quotes;
	}

	public final static IndexQuote[] getQuotes() {
		return quotes;
	}
}
