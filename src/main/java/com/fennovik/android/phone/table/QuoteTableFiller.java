/*
 * Turns quote packets into parallel grids of cell text and cell colour for stock tables, and
 * supplies titles, per-column flags and widths for each numeric table type. Callers get titles and
 * flags through titlesFor and flagsFor, then pass preallocated rowItems and rowFlags grids to a
 * fill method. That method writes one string and one colour value per cell. Several fill methods
 * load an integer kind array from resources that maps each display column to a packet field, and
 * store it in a public static field. Price colours come from comparing a value with the previous
 * close through DecimalMath.
 */
package com.fennovik.android.phone.table;

import com.fennovik.android.phone.view.ThemeColors;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.number.Decimal;
import com.fennovik.common.number.DecimalMath;
import com.fennovik.common.packet.IndexQuotePacket;

import com.fennovik.common.packet.SectorInfoPacket;
import com.fennovik.common.packet.StockPageData;

/**
 * Every member is static. The public arrays columnTitles, columnKinds, listTitles and
 * quoteFieldCodes are replaced by titlesFor and the fill methods, so reading one returns whatever
 * the most recent call for any table stored there.
 */
public final class QuoteTableFiller{
	
	/**
	 * Fetches the width array from resources on each call; nothing is cached here.
	 */
	public static final int[]		columnWidths(){
		return ResourceHelper.getIntArray(2131230728);
	}
	
	/**
	 * Assigned by titlesFor for type 108 and for every type that reaches its default branch.
	 */
	public static String[] columnTitles;
	/**
	 * Holds the column-to-field map last loaded by fillStockRowsByType or fillBoardRows; each call
	 * replaces it.
	 */
	public static int[] columnKinds;
	/**
	 * Assigned only when titlesFor is asked for type 301.
	 */
	public static String[] listTitles;
	/**
	 * Picks the header strings for a table type. For 100 and 102 it delegates to
	 * QuoteTableBuilder. For 108 and 301 it loads a resource array and also stores it in a public
	 * field. For 401 and 601 it returns the private arrays themselves, so edits by a caller
	 * persist. Any other type, for example 201, falls to the default branch.
	 */
	public static String[] titlesFor(int stockTableType){
		String[] titles;
		switch(stockTableType){
		case 100:
		case 102:
			titles = QuoteTableBuilder.loadTitles();
			break;
		case 108:
			titles = ResourceHelper.getStringArray(2131230791);
			columnTitles = titles;
			break;
		case 301:
			titles = ResourceHelper.getStringArray(2131230789);
			listTitles = titles;
			break;
		case 401:
			titles = stockTitles;
			break;
		case 601:
			titles = marketTitles;
			break;
		default:
			// The general array is loaded first. Type 201 then replaces it, so titlesFor(201)
			// stores and returns the 201 array, and any other unlisted type gets the general one.
			columnTitles = ResourceHelper.getStringArray(2131230787);
			if(stockTableType == 201){
				columnTitles = ResourceHelper.getStringArray(2131230793);
			}
			titles = columnTitles;
			break;
		}
		return titles;
	}
	
	/**
	 * Reloaded by every fillQuoteRows call; entry i names the packet field shown in display column
	 * i.
	 */
	public static int[] quoteFieldCodes;
	
	/**
	 * Returns per-column flag bytes for the same table types as titlesFor. Types 401 and 601 get
	 * eight flags to match their eight titles, the columns fillStockPrices writes. Except for 108,
	 * the result is a shared static array, so a caller's edits persist.
	 */
	public static byte[] flagsFor(int stockTableType){
		// For type 108 a new zeroed array is built, sized by the same resource that fillBoardRows
		// loads into columnKinds, so there is one flag per board column. Type 301 yields the ten
		// stockFlags, and every unlisted type yields the twelve defaultFlags.
		switch(stockTableType){
			case 100:
			case 102:
				return QuoteTableBuilder.getColumnFlags();
			case 108:{
				int[] columnKinds = ResourceHelper.getIntArray(2131230792);
				byte[] byteFlags = new byte[columnKinds.length];
				for(int i = 0; i < byteFlags.length; i++){
					byteFlags[i] = 0;
				}
				return byteFlags;
			}
			case 301:
				return stockFlags;
			case 401:
				return stockDefaults;
			case 601:
				return marketDefaults;
			default:
				return defaultFlags;
		}
	}
	
	/**
	 * Eight zero flags, one per marketTitles entry in the same order, returned for type 601.
	 */
	private static byte[] marketDefaults = new byte[]{
		0, //"外汇市场"
		0, //"代码"
		0, //"现价"
		0, //"涨跌幅"
		0, //"涨跌"
		0, //"昨收"
		0, //"最高"
		0, //"最低"
	};
	
	/**
	 * Twelve entries, returned for any type without its own case in flagsFor, such as 201.
	 */
	private static byte[] defaultFlags = new byte[]{
		0,	5,	8,	16,
		2,	6,	7,	15,
		3,	4,	11,	10,
	};
	
	/**
	 * Eight zero flags, parallel to stockTitles, returned for type 401.
	 */
	private static byte[] stockDefaults = new byte[]{
		0, //"股指名称"
		0, //"代码"
		0, //"现价"
		0, //"涨跌幅"
		0, //"涨跌"
		0, //"昨收"
		0, //"最高"
		0, //"最低"
	};
	
	/**
	 * Ten entries returned for type 301.
	 */
	private static byte[] stockFlags = new byte[]{
		0,
		5,
		8,
		16,
		2,
		6,
		0,
		15,
		3,
		4,
	};
	
	/**
	 * Header row for type 601: eight titles matching the eight columns that fillStockRows writes.
	 */
	private static String[] marketTitles = new String[]{
		"外汇市场",
		"代码",
		"现价",
		"涨跌幅",
		"涨跌",
		"昨收",
		"最高",
		"最低",
	};
	
	/**
	 * Header row for type 401, the same eight-column layout as marketTitles with a different first
	 * title.
	 */
	private static String[] stockTitles = new String[]{
		"股指名称",
		"代码",
		"现价",
		"涨跌幅",
		"涨跌",
		"昨收",
		"最高",
		"最低",
	};
	
	
	
	/**
	 * Static finals like this one are filled from resources once, when the class is first
	 * initialised.
	 */
	public static final String hkIndexNames[] = ResourceHelper.getStringArray(2131230727);
	/**
	 * Two rows, each loaded from its own resource at class initialisation.
	 */
	public static final int hkIndexCodes[][] = new int[][]{
		ResourceHelper.getIntArray(2131230729),
		ResourceHelper.getIntArray(2131230730),
	};
	
	/**
	 * 板块类型
	 */
	public static final String hkMarketTypes[] = new String[]{
		"香港指数",
		"香港主板",
		"香港创业板",
		"香港权证",
		"香港信托基金",
	};
	
	/**
	 * 板块类型
	 */
	public static final int hkMarketMasks[] = new int[]{
		0x10,
		0x101,
		0x80,
		0x8,
		0x4,
	};
	
	/**
	 * Loaded once at class initialisation, like hkIndexNames.
	 */
	public static final String hkTabNames[] = ResourceHelper.getStringArray(2131230731);
	/**
	 * Two rows loaded at class initialisation from separate resources.
	 */
	public static final int hkTabCodes[][] = new int[][]{
		ResourceHelper.getIntArray(2131230733),
		ResourceHelper.getIntArray(2131230734),
	};
	
	/**
	 * Fills five columns per row: name, percent change, code, market code and stock type. The row
	 * count comes from rowItems, so every packet array used must hold at least that many entries.
	 */
	public static void fillSummaryRows(StockPageData summaryPacket,
			String[][]rowItems, int[][] rowFlags){
		// One Decimal is reused for every row; unpack overwrites its previous value.
		Decimal decimal = new Decimal();
		int defaultItemColor = ThemeColors.titlesC[1];
		for(int rowIndex=0; rowIndex<rowItems.length; rowIndex++){
			setStockItem(rowItems, rowFlags, rowIndex, 0, summaryPacket.stockNames[rowIndex], defaultItemColor);
			decimal.unpack(summaryPacket.changePercents[rowIndex]);
			rowItems[rowIndex][1] = decimal.toStringWithSuffix("%");
			// 按正负选择涨跌颜色
			int colorIndex = decimal.mantissa > 0 ? 2 : decimal.mantissa == 0 ? 1 : 0;
			// Rewrites column 1 with the same percent text and sets its colour. A mantissa of -35
			// picks titlesC[0], zero picks titlesC[1], and any positive value picks titlesC[2].
			setStockItem(rowItems, rowFlags, rowIndex, 1, decimal.toStringWithSuffix("%"), ThemeColors.titlesC[colorIndex]);
			// Columns 2 to 4 get text only; their rowFlags entries keep whatever the caller put
			// there.
			rowItems[rowIndex][2] = summaryPacket.stockCodes[rowIndex];
			rowItems[rowIndex][3] = String.valueOf(summaryPacket.marketCodes[rowIndex]);
			rowItems[rowIndex][4] = String.valueOf(summaryPacket.stockTypes[rowIndex]);
		}
	}
	
	/**
	 * Fills each row from the field codes in quoteFieldCodes. Rows must have at least 13 columns,
	 * and at least as many as there are field codes.
	 */
	public static void fillQuoteRows(IndexQuotePacket packet,
			String[][]rowItems, int[][] rowFlags){
		// The field-code array is reread from resources on every call, replacing the shared
		// static.
		quoteFieldCodes = ResourceHelper.getIntArray(2131230790);
		for(int rowIndex=0; rowIndex<rowItems.length; rowIndex++){
			// This stock type is consulted only by field code 27.
			short gslb = packet.stockTypes[rowIndex];
			// Neutral colour for non-price cells comes from orderD, while price colours come from
			// titlesC.
			int defaultItemColor = ThemeColors.orderD[1];
			int priceColor = 0;
			Decimal curPrice = new Decimal(packet.currentPrices[rowIndex]);
			Decimal lastClosePrice = new Decimal(packet.lastClosePrices[rowIndex]);
			int compareResult = DecimalMath.compareDecimals(curPrice, lastClosePrice);
			// The comparison result plus one indexes titlesC. If compareDecimals returns -1, 0 or
			// 1, this picks entry 0, 1 or 2, the same sign-to-index order fillSummaryRows uses.
			priceColor = ThemeColors.titlesC[compareResult+1];
			
			// Written before the column loop, so when quoteFieldCodes has more than 11 entries the
			// loop overwrites these two cells.
			rowItems[rowIndex][11] = String.valueOf(packet.marketCodes[rowIndex]);
			rowItems[rowIndex][12] = String.valueOf(packet.stockTypes[rowIndex]);
			// 停牌时候 标示
			byte halt = packet.haltFlags[rowIndex];
			Decimal sjzb = new Decimal(packet.changePercents[rowIndex]);
			
			// 换算为浮点值，为 0 时不着色
			float f = 0;
			// The percent is turned into a float, so a mantissa of 125 with scale 2 gives 1.25.
			// Only its zero test is read, by codes 19 and 20: a zero change leaves those cells
			// neutral even when the current price differs from the close.
			if(sjzb.mantissa == 0){
				f = 0;
			}else{
				f = sjzb.mantissa;
				if(sjzb.scale > 0){
					f = f/(int)Math.pow(10, sjzb.scale);
				}
			}
			
			// colIndex is the display column and quoteFieldCodes[colIndex] the source field. An
			// unknown code leaves that cell untouched.
			for(int colIndex=0; colIndex<quoteFieldCodes.length; colIndex++){
				switch (quoteFieldCodes[colIndex]) {
					case 0:
						rowItems[rowIndex][colIndex] = String.valueOf(packet.marketCodes[rowIndex]);
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 1:
						rowItems[rowIndex][colIndex] = String.valueOf(packet.stockTypes[rowIndex]);
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 2:
						rowItems[rowIndex][colIndex] = packet.stockCodes[rowIndex];
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 3:
						rowItems[rowIndex][colIndex] = packet.stockNames[rowIndex];
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 4:
						rowItems[rowIndex][colIndex] = new Decimal(packet.referencePrices[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = defaultItemColor;
						break;
					case 5:
						rowItems[rowIndex][colIndex] = new Decimal(packet.lastClosePrices[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = defaultItemColor;
						break;
					case 6:
						// Open, high, low and current prices are each coloured against the
						// previous close, not against the current price.
						rowItems[rowIndex][colIndex] = halt == 0 ? new Decimal(packet.openPrices[rowIndex]).toString() : "--";
						rowFlags[rowIndex][colIndex] = halt == 0 ? ThemeColors.titlesC[DecimalMath.compareDecimals(new Decimal(packet.openPrices[rowIndex]), new Decimal(packet.lastClosePrices[rowIndex]))+1]:defaultItemColor;
						break;
					case 7:
						rowItems[rowIndex][colIndex] = halt == 0 ? new Decimal(packet.highPrices[rowIndex]).toString() : "--";
						rowFlags[rowIndex][colIndex] = halt == 0 ? ThemeColors.titlesC[DecimalMath.compareDecimals(new Decimal(packet.highPrices[rowIndex]), new Decimal(packet.lastClosePrices[rowIndex]))+1]:defaultItemColor;
						break;
					case 8:
						rowItems[rowIndex][colIndex] = halt == 0 ? new Decimal(packet.lowPrices[rowIndex]).toString() : "--";
						rowFlags[rowIndex][colIndex] = halt == 0 ? ThemeColors.titlesC[DecimalMath.compareDecimals(new Decimal(packet.lowPrices[rowIndex]), new Decimal(packet.lastClosePrices[rowIndex]))+1]:defaultItemColor;
						break;
					case 9:
						rowItems[rowIndex][colIndex] = halt == 0 ? new Decimal(packet.currentPrices[rowIndex]).toString() : "--";
						rowFlags[rowIndex][colIndex] = halt == 0 ? ThemeColors.titlesC[DecimalMath.compareDecimals(new Decimal(packet.currentPrices[rowIndex]), new Decimal(packet.lastClosePrices[rowIndex]))+1]:defaultItemColor;
						break;
					case 10:
						rowItems[rowIndex][colIndex] = halt == 0 ? new Decimal(packet.volumes[rowIndex]).toString() : "--";
						rowFlags[rowIndex][colIndex] = defaultItemColor;
						break;
					case 11:
						rowItems[rowIndex][colIndex] = new Decimal(packet.amounts[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = defaultItemColor;
						break;
					case 12:
						rowItems[rowIndex][colIndex] = new Decimal(packet.turnoverRates[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = defaultItemColor;
						break;
					case 13:
						rowItems[rowIndex][colIndex] = halt == 0 ? new Decimal(packet.peRatios[rowIndex]).toString() : "--";
						rowFlags[rowIndex][colIndex] = defaultItemColor;
						break;
					case 14:
						rowItems[rowIndex][colIndex] = new Decimal(packet.buyPrices[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 15:
						rowItems[rowIndex][colIndex] = new Decimal(packet.sellPrices[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 16:
						rowItems[rowIndex][colIndex] = new Decimal(packet.averagePrices[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 17:
						rowItems[rowIndex][colIndex] = new Decimal(packet.riseSpeeds[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 18:
						rowItems[rowIndex][colIndex] = new Decimal(packet.amplitudes[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 19:
						rowItems[rowIndex][colIndex] = halt == 0 ? new Decimal(packet.changeAmounts[rowIndex]).toString() : "--";
						// Coloured with the row price colour only when trading is not halted and
						// the percent change is nonzero; otherwise the neutral colour is used.
						rowFlags[rowIndex][colIndex] = halt == 0 && f != 0 ? priceColor : defaultItemColor;
						break;
					case 20:
						rowItems[rowIndex][colIndex] = halt == 0 ? new Decimal(packet.changePercents[rowIndex]).toStringWithSuffix("%") : "--";
						rowFlags[rowIndex][colIndex] = halt == 0 && f != 0 ? priceColor : defaultItemColor;
						break;
					case 21:
						rowItems[rowIndex][colIndex] = new Decimal(packet.limitUpPrices[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 22:
						rowItems[rowIndex][colIndex] = new Decimal(packet.limitDownPrices[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 23:
						rowItems[rowIndex][colIndex] = new Decimal(packet.settlementPrices[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 24:
						rowItems[rowIndex][colIndex] = new Decimal(packet.openInterests[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 25:
						rowItems[rowIndex][colIndex] = new Decimal(packet.positionChanges[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 26:
						rowItems[rowIndex][colIndex] = new Decimal(packet.haltFlags[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 27:
						// Stock type 16 is formatted with plain toString; every other type goes
						// through toStringWithSuffix with an empty suffix.
						if(gslb == 16){
							rowItems[rowIndex][colIndex] = new Decimal(packet.totalVolumes[rowIndex]).toString();	
						}
						else{
							rowItems[rowIndex][colIndex] = new Decimal(packet.totalVolumes[rowIndex]).toStringWithSuffix("");	
						}
						rowFlags[rowIndex][colIndex] = defaultItemColor;
						break;
					case 28:
						rowItems[rowIndex][colIndex] = new Decimal(packet.totalAmounts[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = defaultItemColor;
						break;
					case 29:
						rowItems[rowIndex][colIndex] = new Decimal(packet.committeeRatios[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 30:
						rowItems[rowIndex][colIndex] = new Decimal(packet.volumeRatios[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Writes a fixed eight-column layout: name, code, current price, percent change, change,
	 * previous close, high and low. This matches the eight titles for types 401 and 601. Rows need
	 * at least eight columns.
	 */
	public static void fillStockRows(StockPageData stockData,
			String[][]rowItems, int[][] rowFlags){
		Decimal decimal = new Decimal();
		int defaultItemColor = ThemeColors.titlesC[1];
		for(int rowIndex=0; rowIndex<rowItems.length; rowIndex++){
			// 当前价颜色
			Decimal curPrice = new Decimal(stockData.currentPrices[rowIndex]);
			Decimal lastClosePrice = new Decimal(stockData.lastClosePrices[rowIndex]);
			int compare = DecimalMath.compareDecimals(curPrice, lastClosePrice);
			int priceColor = ThemeColors.titlesC[compare+1];
			rowItems[rowIndex][0] = stockData.stockNames[rowIndex]; rowFlags[rowIndex][0] = defaultItemColor;
			setStockItem(rowItems, rowFlags, rowIndex, 0, stockData.stockNames[rowIndex], defaultItemColor);
			setStockItem(rowItems, rowFlags, rowIndex, 1, stockData.stockCodes[rowIndex], defaultItemColor);
			setStockItem(rowItems, rowFlags, rowIndex, 2, curPrice.toString(), priceColor);
			// unpack returns the same Decimal, so the call can be chained; the change amount on
			// the next line reuses and overwrites it.
			setStockItem(rowItems, rowFlags, rowIndex, 3, decimal.unpack(stockData.changePercents[rowIndex]).toStringWithSuffix("%"), priceColor);
			setStockItem(rowItems, rowFlags, rowIndex, 4, decimal.unpack(stockData.changeAmounts[rowIndex]).toString(), priceColor);
			setStockItem(rowItems, rowFlags, rowIndex, 5, lastClosePrice.toString(), defaultItemColor);
			// The high must be unpacked before the comparison below, which reads the shared
			// Decimal. The low then overwrites it the same way.
			decimal.unpack(stockData.highPrices[rowIndex]);
			setStockItem(rowItems, rowFlags, rowIndex, 6, decimal.toString(), ThemeColors.titlesC[DecimalMath.compareDecimals(decimal, lastClosePrice)+1]);
			decimal.unpack(stockData.lowPrices[rowIndex]);
			setStockItem(rowItems, rowFlags, rowIndex, 7, decimal.toString(), ThemeColors.titlesC[DecimalMath.compareDecimals(decimal, lastClosePrice)+1]);
		}
	}
	
	/**
	 * Writes the same eight columns, with the same text and colours, as fillStockRows.
	 */
	public static void fillStockPrices(StockPageData stockData,
			String[][]rowItems, int[][] rowFlags){
		Decimal decimal = new Decimal();
		int defaultItemColor = ThemeColors.titlesC[1];
		for(int rowIndex=0; rowIndex<rowItems.length; rowIndex++){
			// 当前价颜色
			Decimal curPrice = new Decimal(stockData.currentPrices[rowIndex]);
			Decimal lastClosePrice = new Decimal(stockData.lastClosePrices[rowIndex]);
			int compare = DecimalMath.compareDecimals(curPrice, lastClosePrice);
			int priceColor = ThemeColors.titlesC[compare+1];
			rowItems[rowIndex][0] = stockData.stockNames[rowIndex]; rowFlags[rowIndex][0] = defaultItemColor;
			setStockItem(rowItems, rowFlags, rowIndex, 0, stockData.stockNames[rowIndex], defaultItemColor);
			setStockItem(rowItems, rowFlags, rowIndex, 1, stockData.stockCodes[rowIndex], defaultItemColor);
			setStockItem(rowItems, rowFlags, rowIndex, 2, curPrice.toString(), priceColor);
			setStockItem(rowItems, rowFlags, rowIndex, 3, decimal.unpack(stockData.changePercents[rowIndex]).toStringWithSuffix("%"), priceColor);
			setStockItem(rowItems, rowFlags, rowIndex, 4, decimal.unpack(stockData.changeAmounts[rowIndex]).toString(), priceColor);
			setStockItem(rowItems, rowFlags, rowIndex, 5, lastClosePrice.toString(), defaultItemColor);
			decimal.unpack(stockData.highPrices[rowIndex]);
			setStockItem(rowItems, rowFlags, rowIndex, 6, decimal.toString(), ThemeColors.titlesC[DecimalMath.compareDecimals(decimal, lastClosePrice)+1]);
			decimal.unpack(stockData.lowPrices[rowIndex]);
			setStockItem(rowItems, rowFlags, rowIndex, 7, decimal.toString(), ThemeColors.titlesC[DecimalMath.compareDecimals(decimal, lastClosePrice)+1]);
		}
	}
	
	/**
	 * Fills rows from a kind array chosen by realTag. Tag 201 uses its own array, paired with the
	 * 201 titles that titlesFor returns, and every other tag uses the general one. Rows need at
	 * least 15 columns, and at least as many as there are kinds.
	 */
	public static void fillStockRowsByType(StockPageData stockData,
			String[][]rowItems, int[][] rowFlags, int realTag){
		columnKinds = ResourceHelper.getIntArray(2131230788);
		if(realTag == 201){
			columnKinds = ResourceHelper.getIntArray(2131230794);
		}
		for(int rowIndex=0; rowIndex<rowItems.length; rowIndex++){
			short gslb = stockData.stockTypes[rowIndex];
			int defaultItemColor = ThemeColors.orderD[1];
			Decimal curPrice = new Decimal(stockData.currentPrices[rowIndex]); //现价
			Decimal lastClosePrice = new Decimal(stockData.lastClosePrices[rowIndex]); //昨收
			int compare = DecimalMath.compareDecimals(curPrice, lastClosePrice);
			int priceColor = ThemeColors.titlesC[compare+1];
			// Market code and stock type go into cells 13 and 14 before the loop, which overwrites
			// them when the kind array has more than 13 or 14 entries.
			rowItems[rowIndex][13] = String.valueOf(stockData.marketCodes[rowIndex]);
			rowItems[rowIndex][14] = String.valueOf(stockData.stockTypes[rowIndex]);
			// 停牌时候 标示
			byte halt = stockData.haltFlags[rowIndex];
			
			// Kind numbers here follow a different field table from quoteFieldCodes; code 9 here
			// is the current price, for example, but code 16 is the change amount.
			for(int colIndex=0; colIndex<columnKinds.length; colIndex++){
				switch (columnKinds[colIndex]) {
					case 0:
						rowItems[rowIndex][colIndex] = String.valueOf(stockData.marketCodes[rowIndex]);
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 1:
						rowItems[rowIndex][colIndex] = String.valueOf(stockData.stockTypes[rowIndex]);
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 2:
						rowItems[rowIndex][colIndex] = stockData.stockCodes[rowIndex];
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 3:
						rowItems[rowIndex][colIndex] = stockData.stockNames[rowIndex];
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 4:
						rowItems[rowIndex][colIndex] = new Decimal(stockData.lastClosePrices[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = defaultItemColor;
						break;
					case 5:
						rowItems[rowIndex][colIndex] = new Decimal(stockData.averagePrices[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 6:
						rowItems[rowIndex][colIndex] = new Decimal(stockData.openPrices[rowIndex]).toString();
						// Open, high and low are each compared with the previous close when not
						// halted.
						rowFlags[rowIndex][colIndex] = halt == 0 ? ThemeColors.titlesC[DecimalMath.compareDecimals(new Decimal(stockData.openPrices[rowIndex]), new Decimal(stockData.lastClosePrices[rowIndex]))+1]:defaultItemColor;
						break;
					case 7:
						rowItems[rowIndex][colIndex] = new Decimal(stockData.highPrices[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = halt == 0 ? ThemeColors.titlesC[DecimalMath.compareDecimals(new Decimal(stockData.highPrices[rowIndex]), new Decimal(stockData.lastClosePrices[rowIndex]))+1]:defaultItemColor;
						break;
					case 8:
						rowItems[rowIndex][colIndex] = new Decimal(stockData.lowPrices[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = halt == 0 ? ThemeColors.titlesC[DecimalMath.compareDecimals(new Decimal(stockData.lowPrices[rowIndex]), new Decimal(stockData.lastClosePrices[rowIndex]))+1]:defaultItemColor;
						break;
					case 9:
						rowItems[rowIndex][colIndex] = new Decimal(stockData.currentPrices[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = halt == 0 ? priceColor : defaultItemColor;
						break;
					case 10:
						rowItems[rowIndex][colIndex] = new Decimal(stockData.volumes[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = defaultItemColor;
						break;
					case 11:
						rowItems[rowIndex][colIndex] = new Decimal(stockData.amounts[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = defaultItemColor;
						break;
					case 12:
						rowItems[rowIndex][colIndex] = new Decimal(stockData.turnoverRates[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = defaultItemColor;
						break;
					case 13:
						rowItems[rowIndex][colIndex] = new Decimal(stockData.amplitudes[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 14:
						rowItems[rowIndex][colIndex] = new Decimal(stockData.buyPrices[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = halt == 0 ? priceColor : defaultItemColor;
						break;
					case 15:
						rowItems[rowIndex][colIndex] = new Decimal(stockData.sellPrices[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = halt == 0 ? priceColor : defaultItemColor;
						break;
					case 16:
						rowItems[rowIndex][colIndex] = new Decimal(stockData.changeAmounts[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = halt == 0 ? priceColor : defaultItemColor;
						break;
					case 17:
						rowItems[rowIndex][colIndex] = halt == 0 ? new Decimal(stockData.changePercents[rowIndex]).toStringWithSuffix("%") : "---";
						rowFlags[rowIndex][colIndex] = halt == 0 ? priceColor : defaultItemColor;
						break;
					case 18:
						rowItems[rowIndex][colIndex] = new Decimal(stockData.riseSpeeds[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 19:
						rowItems[rowIndex][colIndex] = new Decimal(stockData.innerVolumes[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 20:
						rowItems[rowIndex][colIndex] = new Decimal(stockData.outerVolumes[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 21:
						rowItems[rowIndex][colIndex] = new Decimal(stockData.committeeRatios[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 22:
						rowItems[rowIndex][colIndex] = new Decimal(stockData.volumeRatios[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 23:
						rowItems[rowIndex][colIndex] = new Decimal(stockData.haltFlags[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 24:
						// As in fillQuoteRows, stock type 16 formats the total volume with plain
						// toString.
						if(gslb == 16){
							rowItems[rowIndex][colIndex] = new Decimal(stockData.totalVolumes[rowIndex]).toString();	
						}
						else{
							rowItems[rowIndex][colIndex] = new Decimal(stockData.totalVolumes[rowIndex]).toStringWithSuffix("");	
						}
						rowFlags[rowIndex][colIndex] = defaultItemColor;
						break;
					case 25:
						rowItems[rowIndex][colIndex] = new Decimal(stockData.totalAmounts[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = defaultItemColor;
						break;
					case 26:
						rowItems[rowIndex][colIndex] = new Decimal(stockData.peRatios[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 27:
						rowItems[rowIndex][colIndex] = new Decimal(stockData.pbRatios[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 28:
						rowItems[rowIndex][colIndex] = new Decimal(stockData.marketValues[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 29:
						rowItems[rowIndex][colIndex] = stockData.updateTimes[rowIndex];
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 30:
						rowItems[rowIndex][colIndex] = new Decimal(stockData.limitUpPrices[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 31:
						rowItems[rowIndex][colIndex] = new Decimal(stockData.limitDownPrices[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 32:
						rowItems[rowIndex][colIndex] = new Decimal(stockData.yearHighPrices[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 33:
						rowItems[rowIndex][colIndex] = new Decimal(stockData.yearLowPrices[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 34:
						rowItems[rowIndex][colIndex] = new Decimal(stockData.circulatingValues[rowIndex]).toString();
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 35:
						rowItems[rowIndex][colIndex] = stockData.tradeStatuses[rowIndex];
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					case 36:
						// totalCount is one value for the whole packet, so every row shows the
						// same number in this column.
						rowItems[rowIndex][colIndex] = new Decimal(stockData.totalCount).toString();
						rowFlags[rowIndex][colIndex] = priceColor;
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Sets a cell's text and colour together so the two grids stay aligned.
	 */
	private static void setStockItem(String[][]rowItems, int[][] rowFlags, int rowIndex, int colIndex,
			String value, int color){
		rowItems[rowIndex][colIndex] = value;
		rowFlags[rowIndex][colIndex] = color;
	}

	/**
	 * Fills board rows from already formatted strings in the sector packet; no numbers are parsed
	 * or compared. The kind array comes from the same resource flagsFor sizes its type 108 flags
	 * by.
	 */
	public static void fillBoardRows(SectorInfoPacket sectorInfoPacket,
			String[][]rowItems, int[][] rowFlags){
		columnKinds = ResourceHelper.getIntArray(2131230792);
		for(int rowIndex=0; rowIndex<rowItems.length; rowIndex++){
			// The packet's stock type array is fetched once per row and indexed by rowIndex in
			// kind 1.
			short[] stockTypes = sectorInfoPacket.stockTypes;
			int defaultItemColor = ThemeColors.orderD[1];
			// No comparison is made, so price-type cells always get the middle titlesC entry and
			// the rest get orderD[1].
			int priceColor = ThemeColors.titlesC[1];
			for(int colIndex=0; colIndex<columnKinds.length; colIndex++){
				switch (columnKinds[colIndex]) {
				case 0:
					rowItems[rowIndex][colIndex] = String.valueOf(sectorInfoPacket.marketCodes[rowIndex]);
					rowFlags[rowIndex][colIndex] = priceColor;
					break;
				case 1:
					rowItems[rowIndex][colIndex] = String.valueOf(stockTypes[rowIndex]);
					rowFlags[rowIndex][colIndex] = priceColor;
					break;
				case 2:
					rowItems[rowIndex][colIndex] = sectorInfoPacket.sectorCodes[rowIndex];
					rowFlags[rowIndex][colIndex] = priceColor;
					break;
				case 3:
					rowItems[rowIndex][colIndex] = sectorInfoPacket.sectorNames[rowIndex];
					rowFlags[rowIndex][colIndex] = priceColor;
					break;
				case 4:
					// Sector fields are strings already and are copied into the grid unchanged.
					rowItems[rowIndex][colIndex] = sectorInfoPacket.stockCounts[rowIndex];
					rowFlags[rowIndex][colIndex] = defaultItemColor;
					break;
				case 5:
					rowItems[rowIndex][colIndex] = sectorInfoPacket.changePercents[rowIndex];
					rowFlags[rowIndex][colIndex] = priceColor;
					break;
				case 6:
					rowItems[rowIndex][colIndex] = sectorInfoPacket.averagePrices[rowIndex];
					rowFlags[rowIndex][colIndex] = priceColor;
					break;
				case 7:
					rowItems[rowIndex][colIndex] = sectorInfoPacket.changeAmounts[rowIndex];
					rowFlags[rowIndex][colIndex] = priceColor;
					break;
				case 8:
					rowItems[rowIndex][colIndex] = sectorInfoPacket.leaderCodes[rowIndex];
					rowFlags[rowIndex][colIndex] = priceColor;
					break;
				case 9:
					rowItems[rowIndex][colIndex] = sectorInfoPacket.leaderNames[rowIndex];
					rowFlags[rowIndex][colIndex] = priceColor;
					break;
				case 10:
					rowItems[rowIndex][colIndex] = sectorInfoPacket.totalVolumes[rowIndex];
					rowFlags[rowIndex][colIndex] = defaultItemColor;
					break;
				case 11:
					rowItems[rowIndex][colIndex] = sectorInfoPacket.totalAmounts[rowIndex];
					rowFlags[rowIndex][colIndex] = defaultItemColor;
					break;
				case 12:
					rowItems[rowIndex][colIndex] = sectorInfoPacket.turnoverRates[rowIndex];
					rowFlags[rowIndex][colIndex] = defaultItemColor;
					break;
				case 13:
					rowItems[rowIndex][colIndex] = sectorInfoPacket.leaderChangePercents[rowIndex];
					rowFlags[rowIndex][colIndex] = priceColor;
					break;
					
				default:
					break;
				}
			}
		}
	}
}
