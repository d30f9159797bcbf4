/*
 * Turns a StockPageData page into display strings, writing one row per stock into a
 * caller-allocated String[][] in a fixed order of 17 columns (0 to 16). Packed price and ratio
 * fields go through a single reused Decimal via unpack. Previous close and volume are built as new
 * Decimal objects instead. Each call also rebuilds the static headerCache of codes and names.
 */
package com.fennovik.android.phone.table;

import com.fennovik.common.number.Decimal;
import com.fennovik.common.packet.StockPageData;

/**
 * String[][]长度固定，所以在fillRows的时候被填满
 * 因此不用考虑size问题
 */
public final class RowFormatter {
	/**
	 * Replaced on every fillRows call: row 0 holds codes, row 1 holds names, each sized to
	 * pageData.size.
	 */
	private static String[][] headerCache;

	/**
	 * 实时行情的表格
	 */
	public static void fillRows(final StockPageData pageData, final String[][] rowsData) {
		// Reused for every packed field; each unpack is converted to a string before the next
		// unpack overwrites it.
		Decimal tDecimal = new Decimal();
		
		headerCache = new String[2][pageData.size];
		
		// The row count comes from rowsData, so rowsData must not have more rows than
		// pageData.size, and each row needs at least 17 columns.
		for (int i = 0; i < rowsData.length; i++) {
			// 缓存代码和名称
			headerCache[0][i] = pageData.codes[i];
			headerCache[1][i] = pageData.names[i];

			// These two values come from the Decimal constructor rather than unpack, so they do
			// not disturb tDecimal.
			Decimal tLastClose = new Decimal(pageData.prevClose[i]);
			Decimal tVolume = new Decimal(pageData.volume[i]);
			
			// code 0
			rowsData[i][0] = pageData.codes[i];
			rowsData[i][0] = pageData.codes[i];
			// name 1
			rowsData[i][1] = pageData.names[i];
			// changeRatio 2
			rowsData[i][2] = tDecimal.unpack(pageData.changeRatio[i]).toStringWithSuffix("%");
			// prevClose 3
			rowsData[i][3] = tLastClose.toString();
			// open 4
			rowsData[i][4] = tDecimal.unpack(pageData.open[i]).toString();
			// high 5
			tDecimal.unpack(pageData.high[i]);
			rowsData[i][5] = tDecimal.toString();
			// low 6
			tDecimal.unpack(pageData.low[i]);
			rowsData[i][6] = tDecimal.toString();
			// volume 7
			rowsData[i][7] = tVolume.toString();
			// lastPrice 8
			rowsData[i][8] = tDecimal.unpack(pageData.lastPrice[i]).toString();
			// lastClose 9
			rowsData[i][9] = tDecimal.unpack(pageData.lastClose[i]).toString();
			// bidPrice 10
			tDecimal.unpack(pageData.bidPrice[i]);
			rowsData[i][10] = tDecimal.toString();
			// askPrice 11
			tDecimal.unpack(pageData.askPrice[i]);
			rowsData[i][11] = tDecimal.toString();
			// transtCount 12
			tDecimal.unpack(pageData.transtCount[i]);
			rowsData[i][12] = tDecimal.toString();
			// bidRatio 13
			rowsData[i][13] = tDecimal.unpack(pageData.bidRatio[i]).toStringWithSuffix("%");
			// askRatio 14
			rowsData[i][14] = tDecimal.unpack(pageData.askRatio[i]).toStringWithSuffix("%");
			// stat 15
			rowsData[i][15] = String.valueOf(pageData.statusA[i]);
			// stat 16
			rowsData[i][16] = String.valueOf(pageData.statusB[i]);
		}
	}
}
