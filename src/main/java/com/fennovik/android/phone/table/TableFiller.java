/*
 * Copies fields from quote, fund, order, account and position messages into a caller-supplied text
 * grid and a matching colour grid, one table layout per message type. Each fill method first reads
 * a column-kind int array through ResourceHelper and stores it in a public static field. It then
 * walks every row of the text grid and every column index of that array, switching on the kind
 * code to choose which parallel message array supplies the cell. All writes go through setCell,
 * which sets the text and the colour at the same position. Cells default to
 * ThemeColors.textColors[1]; fillPriceRows and fillCurrencyRows instead colour one signed column
 * red or green. The load methods read string arrays for header labels the same way and also keep
 * each result in a static field.
 */
package com.fennovik.android.phone.table;

import com.fennovik.android.phone.view.ThemeColors;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.message.AccountDetailResponse;
import com.fennovik.common.message.ContractRecord;
import com.fennovik.common.message.IndexListRecord;
import com.fennovik.common.message.MarketSummaryMessage;
import com.fennovik.common.message.NewsListMessage;
import com.fennovik.common.message.OrderRecord;
import com.fennovik.common.message.PlateRecord;
import com.fennovik.common.message.PositionDetailResponse;
import com.fennovik.common.message.QuoteDetailResponse;
import com.fennovik.common.message.RankingRecord;
import com.fennovik.common.message.StockDetailMessage;
import com.fennovik.common.message.StockListMessage;
import com.fennovik.common.message.StockQuoteRecord;
import com.fennovik.common.util.TextUtils2;

/**
 * Final class with only static members; the fields hold the most recently loaded layout and label
 * arrays and are shared by every caller.
 */
public final class TableFiller {

	/**
	 * Column layout for fillPriceRows, reassigned on each call to it. Entry i is the kind code
	 * rendered in column i; it stays null until the first call.
	 */
	public static int[] priceColumnKinds = null;

	/**
	 * Column layout for fillCurrencyRows, reloaded on each call; null before the first call.
	 */
	public static int[] currencyColumnKinds = null;

	/**
	 * Column layout for fillFundRows, reloaded on each call; null before the first call.
	 */
	public static int[] fundColumnKinds = null;

	/**
	 * Column layout for fillNoticeRows, reloaded on each call; null before the first call.
	 */
	public static int[] noticeColumnKinds = null;

	/**
	 * Column layout for fillStockRows. This field and the kind arrays below follow the same rule:
	 * each belongs to one fill method and is overwritten on every call to it.
	 */
	public static int[] stockColumnKinds = null;
	/**
	 * Column layout for fillDetailRows.
	 */
	public static int[] detailColumnKinds = null;
	/**
	 * Column layout for fillRankRows.
	 */
	public static int[] rankColumnKinds = null;
	/**
	 * Column layout for fillBondRows.
	 */
	public static int[] bondColumnKinds = null;
	/**
	 * Column layout for fillOptionRows.
	 */
	public static int[] optionColumnKinds = null;
	/**
	 * Column layout for fillFutureRows.
	 */
	public static int[] futureColumnKinds = null;
	/**
	 * Column layout for fillForexRows.
	 */
	public static int[] forexColumnKinds = null;
	/**
	 * Column layout for fillSummaryRows.
	 */
	public static int[] summaryColumnKinds = null;
	/**
	 * Column layout for fillHoldingRows.
	 */
	public static int[] holdingColumnKinds = null;

	/**
	 * Column layout for fillBondInfoRows, which uses the same kind-to-field mapping as
	 * fillBondRows but reads its own resource array.
	 */
	public static int[] bondInfoColumnKinds = null;

	/**
	 * Header labels cached by loadMarketLabels; null until that method runs, and replaced on each
	 * later call.
	 */
	public static String[] marketLabels = null;

	/**
	 * Cached by loadPriceLabels; null until it is called.
	 */
	public static String[] priceLabels = null;

	/**
	 * Cached by loadChangeLabels; null until it is called.
	 */
	public static String[] changeLabels = null;

	/**
	 * Cached by loadNameLabels; null until it is called.
	 */
	public static String[] nameLabels = null;

	/**
	 * Cached by loadCodeLabels; null until it is called.
	 */
	public static String[] codeLabels = null;

	/**
	 * Cached by loadCompanyLabels; null until it is called.
	 */
	public static String[] companyLabels = null;

	/**
	 * The only label array filled at class load rather than from resources. Its five headers read
	 * status note, fund code, fund name, fund company name and fund net value. getDefaultLabels
	 * hands out this same array instance.
	 */
	public static String[] defaultLabels = { "状态说明", "基金代码", "基金名称", "基金公司名称",
			"基金净值" };

	/**
	 * Cached by loadNetValueLabels; null until it is called.
	 */
	public static String[] netValueLabels = null;

	/**
	 * Cached by loadRateLabels; null until it is called.
	 */
	public static String[] rateLabels = null;

	/**
	 * Cached by loadVolumeLabels; null until it is called.
	 */
	public static String[] volumeLabels = null;

	/**
	 * Cached by loadTurnoverLabels; null until it is called.
	 */
	public static String[] turnoverLabels = null;

	/**
	 * Cached by loadOpenLabels; null until it is called.
	 */
	public static String[] openLabels = null;

	/**
	 * Cached by loadHighLabels; null until it is called.
	 */
	public static String[] highLabels = null;

	/**
	 * Cached by loadLowLabels; null until it is called.
	 */
	public static String[] lowLabels = null;

	/**
	 * Fills a quote table from a stock list. The row count comes from rows.length, so every
	 * stockList array used by the layout needs at least that many entries. Each rows[row] and
	 * rowTextColors[row] needs at least priceColumnKinds.length slots. For example, if the layout
	 * array is {0, 4, 12}, column 0 gets the name, column 1 the latest price and column 2 the
	 * change rate, coloured by sign.
	 */
	public static void fillPriceRows(StockListMessage stockList,
			String[][] rows, int[][] rowTextColors) {
		// The layout is re-read on every call, so a changed resource array takes effect on the
		// next fill without any reset step.
		priceColumnKinds = ResourceHelper
				.getIntArray(2131230767);
		int row;
		int col;
		int color;
		int intPart, fracPart;
		int dotIndex;
		// Theme text colour used for every cell except the change-rate column. It is read once per
		// call, so a theme change shows up on the next fill.
		final int defaultColor = ThemeColors.textColors[1];

		// These working values are shared across loop iterations. Case 12 resets color and intPart
		// before use, so one row's result does not carry into the next.
		color = 0;
		intPart = 0;
		fracPart = 0;
		String newPrice = "";
		// Outer loop over display rows and inner loop over layout columns. The grid column index
		// equals the layout position, not the kind code.
		for (row = 0; row < rows.length; row++) {
			for (col = 0; col < priceColumnKinds.length; col++) {
				// A kind code with no matching case writes nothing, so that cell keeps whatever
				// text and colour the caller's grids already held.
				switch (priceColumnKinds[col]) {
				case 0:
					setCell(rows, rowTextColors, row, col, stockList.names[row],
							defaultColor);
					break;
				case 1:
					setCell(rows, rowTextColors, row, col, stockList.codes[row],
							defaultColor);
					break;
				case 2:
					setCell(rows, rowTextColors, row, col, stockList.bidPrices[row],
							defaultColor);
					break;
				case 3:
					setCell(rows, rowTextColors, row, col, stockList.askPrices[row],
							defaultColor);
					break;
				case 4:
					setCell(rows, rowTextColors, row, col, stockList.latestPrices[row],
							defaultColor);
					break;
				case 5:
					setCell(rows, rowTextColors, row, col, stockList.previousClosePrices[row],
							defaultColor);
					break;
				case 6:
					setCell(rows, rowTextColors, row, col, stockList.openPrices[row],
							defaultColor);
					break;
				case 7:
					setCell(rows, rowTextColors, row, col, stockList.highPrices[row],
							defaultColor);
					break;
				case 8:
					setCell(rows, rowTextColors, row, col, stockList.lowPrices[row],
							defaultColor);
					break;
				case 9:
					setCell(rows, rowTextColors, row, col, stockList.volumes[row],
							defaultColor);
					break;
				case 10:
					// An empty turnover is shown as "--" so the cell is never blank. Every other
					// price column is copied as is.
					newPrice = TextUtils2.isEmpty(stockList.turnovers[row]) ? "--"
							: stockList.turnovers[row];
					setCell(rows, rowTextColors, row, col, newPrice,
							defaultColor);
					break;
				case 11:
					setCell(rows, rowTextColors, row, col, stockList.changes[row],
							defaultColor);
					break;
				case 12:
					// 使得如 .11 变成 0.11
					color = defaultColor;
					intPart = 0;
					// Locates the first decimal point. The branches below use it to split the rate
					// into integer and fraction digits for the sign test.
					dotIndex = stockList.changeRates[row].indexOf(".");
					// A leading point is prefixed with "0", for example ".11" becomes "0.11" and
					// dotIndex moves from 0 to 1. The new string is written back into the message
					// array, so the caller's data changes too.
					if (dotIndex == 0) {
						stockList.changeRates[row] = "0" + stockList.changeRates[row];
						dotIndex += 1;
					}
					
					// With no decimal point, a leading '-' gives green. Otherwise a leading digit
					// on a nonzero integer gives red: "5" is red and "0" keeps the default colour.
					if (dotIndex < 0) { // 没有小数点.
						if (stockList.changeRates[row].charAt(0) == '-') { // 负数
							color = 0xFF00FF00; // 绿.
						} else if (Character.isDigit(stockList.changeRates[row].charAt(0))
								&& Integer.parseInt(stockList.changeRates[row]) != 0) { // 整数且非零
							color = 0xFFFF0000; // 红.
						}
					}
					// The sign test runs again for every value. A leading '-' always ends green,
					// whatever the branch above chose.
					if (stockList.changeRates[row].charAt(0) == '-') { // 负数
						color = 0xFF00FF00; // 绿.
					} else {
						if (dotIndex >= 0) {
							// Only parsed when a point exists. For "0.11" the integer part is "0",
							// giving 0.
							intPart = Integer.parseInt(stockList.changeRates[row]
									.substring(0, dotIndex));
						}
						// With a point this parses the digits after it; with none, dotIndex is -1
						// and the whole string is parsed. For "0.11" fracPart is 11, and for "3"
						// it is 3.
						fracPart = Integer
								.parseInt(stockList.changeRates[row].substring(dotIndex + 1));
						// Red only when some digit group is above zero. "0.11" gives 0 and 11, so
						// red. "0.00" gives 0 and 0, so the default colour remains.
						if (intPart > 0 || fracPart > 0)
							color = 0xFFFF0000; // 红.
					}
					// Writes the possibly "0"-prefixed text with the colour chosen above.
					setCell(rows, rowTextColors, row, col, stockList.changeRates[row],
							color);
					break;
				case 13:
					setCell(rows, rowTextColors, row, col, stockList.changeSpeeds[row],
							defaultColor);
					break;
				case 14:
					setCell(rows, rowTextColors, row, col, stockList.settlementPrices[row],
							defaultColor);
					break;
				case 15:
					setCell(rows, rowTextColors, row, col, stockList.previousSettlementPrices[row],
							defaultColor);
					break;
				case 16:
					setCell(rows, rowTextColors, row, col, stockList.openInterests[row],
							defaultColor);
					break;
				case 17:
					setCell(rows, rowTextColors, row, col, stockList.dailyPositionChanges[row],
							defaultColor);
					break;
				}
			}
		}
	}

	/**
	 * Fills an index table with a fixed five-column order: name, code, latest price, change and
	 * change rate. It reads no resource layout, so each rows[row] needs at least five slots and
	 * each stockDetail array at least rows.length entries. All five cells get the same theme
	 * colour.
	 */
	public static void fillIndexRows(StockDetailMessage stockDetail,
			String[][] rows, int[][] rowTextColors) {
		final int defaultColor = ThemeColors.textColors[1];
		int color = ThemeColors.textColors[1];
		int row;

		// Each row takes entry [row] from the five detail arrays. A shorter array makes the index
		// go out of bounds before the grid is full.
		for (row = 0; row < rows.length; row++) {
			rowTextColors[row][0] = defaultColor;
			setCell(rows, rowTextColors, row, 0, stockDetail.names[row], color);
			setCell(rows, rowTextColors, row, 1, stockDetail.codes[row], color);
			setCell(rows, rowTextColors, row, 2, stockDetail.latestPrices[row], color);
			setCell(rows, rowTextColors, row, 3, stockDetail.changes[row], color);
			setCell(rows, rowTextColors, row, 4, stockDetail.changeRates[row], color);
		}
	}

	/**
	 * Fills a fund table from the fund fields of a NewsListMessage, mapping kind codes 0 to 22 to
	 * its parallel arrays. The grid shape rules match fillPriceRows. Every cell uses the default
	 * colour, and empty values are copied as they are.
	 */
	public static void fillFundRows(NewsListMessage newsListMessage,
			String[][] rows, int[][] rowTextColors) {
		fundColumnKinds = ResourceHelper
				.getIntArray(2131230751);
		int row;
		int col;
		final int defaultColor = ThemeColors.textColors[1];

		for (row = 0; row < rows.length; row++) {
			for (col = 0; col < fundColumnKinds.length; col++) {
				// Kind codes are looked up per column, so the resource array may repeat or reorder
				// codes. Repeating code 1, for example, shows the fund name in two columns.
				switch (fundColumnKinds[col]) {
				case 0:
					setCell(rows, rowTextColors, row, col,
							newsListMessage.fundCodes[row], defaultColor);
					break;
				case 1:
					setCell(rows, rowTextColors, row, col,
							newsListMessage.fundNames[row], defaultColor);
					break;
				case 2:
					setCell(rows, rowTextColors, row, col,
							newsListMessage.companyNames[row], defaultColor);
					break;
				case 3:
					setCell(rows, rowTextColors, row, col,
							newsListMessage.fundSizes[row], defaultColor);
					break;
				case 4:
					setCell(rows, rowTextColors, row, col,
							newsListMessage.latestFundSizes[row], defaultColor);
					break;
				case 5:
					setCell(rows, rowTextColors, row, col,
							newsListMessage.fundShares[row], defaultColor);
					break;
				case 6:
					setCell(rows, rowTextColors, row, col,
							newsListMessage.latestFundShares[row], defaultColor);
					break;
				case 7:
					setCell(rows, rowTextColors, row, col,
							newsListMessage.netValueDates[row], defaultColor);
					break;
				case 8:
					setCell(rows, rowTextColors, row, col,
							newsListMessage.netValues[row], defaultColor);
					break;
				case 9:
					setCell(rows, rowTextColors, row, col,
							newsListMessage.latestNetValues[row], defaultColor);

					break;
				case 10:
					setCell(rows, rowTextColors, row, col,
							newsListMessage.accumulatedNetValues[row], defaultColor);
					break;
				case 11:
					setCell(rows, rowTextColors, row, col,
							newsListMessage.latestAccumulatedNetValues[row], defaultColor);
					break;
				case 12:
					setCell(rows, rowTextColors, row, col,
							newsListMessage.sevenDayAnnualYields[row], defaultColor);
					break;
				case 13:
					setCell(rows, rowTextColors, row, col,
							newsListMessage.sevenDayYields[row], defaultColor);
					break;
				case 14:
					setCell(rows, rowTextColors, row, col,
							newsListMessage.incomePerTenThousandShares[row], defaultColor);
					break;
				case 15:
					setCell(rows, rowTextColors, row, col,
							newsListMessage.minimumAmounts[row], defaultColor);
					break;
				case 16:
					setCell(rows, rowTextColors, row, col,
							newsListMessage.managementFees[row], defaultColor);
					break;
				case 17:
					setCell(rows, rowTextColors, row, col,
							newsListMessage.custodyFees[row], defaultColor);
					break;
				case 18:
					setCell(rows, rowTextColors, row, col,
							newsListMessage.threeMonthGains[row], defaultColor);
					break;
				case 19:
					setCell(rows, rowTextColors, row, col,
							newsListMessage.sixMonthGains[row], defaultColor);
					break;
				case 20:
					setCell(rows, rowTextColors, row, col,
							newsListMessage.oneYearGains[row], defaultColor);
					break;
				case 21:
					setCell(rows, rowTextColors, row, col,
							newsListMessage.yearToDateGains[row], defaultColor);
					break;
				case 22:
					setCell(rows, rowTextColors, row, col,
							newsListMessage.fundManagers[row], defaultColor);
					break;
				}
			}
		}
	}

	/**
	 * Fills a market summary table, mapping kind codes 0 to 19 to the MarketSummaryMessage arrays
	 * (market name, capital, counts, amounts, active buy and sell figures, contribution). All
	 * cells use the default colour.
	 */
	public static void fillStockRows(MarketSummaryMessage marketSummary,
			String[][] rows, int[][] rowTextColors) {
		final int defaultColor = ThemeColors.textColors[1];
		int[] themeColors = ThemeColors.textColors;
		int row;
		int col;
		// Unlike fillPriceRows, this method reads the default colour before the layout array. The
		// order does not matter, because neither step depends on the other.
		stockColumnKinds = ResourceHelper
				.getIntArray(2131230745);

		for (row = 0; row < rows.length; row++) {
			for (col = 0; col < stockColumnKinds.length; col++) {
				switch (stockColumnKinds[col]) {
				case 0:
					setCell(rows, rowTextColors, row, col,
							marketSummary.marketNames[row], defaultColor);
					break;
				case 1:
					setCell(rows, rowTextColors, row, col,
							marketSummary.totalShareCapitals[row], defaultColor);
					break;
				case 2:
					setCell(rows, rowTextColors, row, col,
							marketSummary.totalMarketValues[row], defaultColor);
					break;
				case 3:
					setCell(rows, rowTextColors, row, col,
							marketSummary.lossStockCounts[row], defaultColor);
					break;
				case 4:
					setCell(rows, rowTextColors, row, col,
							marketSummary.risingCounts[row], defaultColor);
					break;
				case 5:
					setCell(rows, rowTextColors, row, col,
							marketSummary.fallingCounts[row], defaultColor);
					break;
				case 6:
					setCell(rows, rowTextColors, row, col,
							marketSummary.unchangedCounts[row], defaultColor);
					break;
				case 7:
					setCell(rows, rowTextColors, row, col,
							marketSummary.totalAmounts[row], defaultColor);
					break;
				case 8:
					setCell(rows, rowTextColors, row, col,
							marketSummary.totalVolumes[row], defaultColor);
					break;
				case 9:
					setCell(rows, rowTextColors, row, col,
							marketSummary.totalDealCounts[row], defaultColor);
					break;
				case 10:
					setCell(rows, rowTextColors, row, col,
							marketSummary.activeBuyCounts[row], defaultColor);
					break;
				case 11:
					setCell(rows, rowTextColors, row, col,
							marketSummary.activeSellCounts[row], defaultColor);
					break;
				case 12:
					setCell(rows, rowTextColors, row, col,
							marketSummary.activeBuyLots[row], defaultColor);
					break;
				case 13:
					setCell(rows, rowTextColors, row, col,
							marketSummary.activeSellLots[row], defaultColor);
					break;
				case 14:
					setCell(rows, rowTextColors, row, col,
							marketSummary.activeTradeAmounts[row], defaultColor);
					break;
				case 15:
					setCell(rows, rowTextColors, row, col,
							marketSummary.activeBuyAveragePrices[row], defaultColor);
					break;
				case 16:
					setCell(rows, rowTextColors, row, col,
							marketSummary.activeSellAveragePrices[row], defaultColor);
					break;
				case 17:
					setCell(rows, rowTextColors, row, col,
							marketSummary.activeBuyAverages[row], defaultColor);
					break;
				case 18:
					setCell(rows, rowTextColors, row, col,
							marketSummary.activeSellAverages[row], defaultColor);
					break;
				case 19:
					setCell(rows, rowTextColors, row, col,
							marketSummary.contributions[row], defaultColor);
					break;
				}
			}
		}
	}

	/**
	 * Fills a bond quote table, mapping kind codes 0 to 22 to the StockQuoteRecord arrays, from
	 * codes and names through reference full prices. All cells use the default colour.
	 */
	public static void fillBondRows(StockQuoteRecord stockQuote,
			String[][] rows, int[][] rowTextColors) {
		final int defaultColor = ThemeColors.textColors[1];
		int row;
		int col;
		bondColumnKinds = ResourceHelper
				.getIntArray(2131230743);

		for (row = 0; row < rows.length; row++) {
			for (col = 0; col < bondColumnKinds.length; col++) {
				switch (bondColumnKinds[col]) {
				case 0:
					setCell(rows, rowTextColors, row, col, stockQuote.codes[row],
							defaultColor);
					break;
				case 1:
					setCell(rows, rowTextColors, row, col, stockQuote.names[row],
							defaultColor);
					break;
				case 2:
					setCell(rows, rowTextColors, row, col, stockQuote.bondBalances[row],
							defaultColor);
					break;
				case 3:
					setCell(rows, rowTextColors, row, col, stockQuote.bidPrices[row],
							defaultColor);
					break;
				case 4:
					setCell(rows, rowTextColors, row, col, stockQuote.askPrices[row],
							defaultColor);
					break;
				case 5:
					setCell(rows, rowTextColors, row, col, stockQuote.turnovers[row],
							defaultColor);
					break;
				case 6:
					setCell(rows, rowTextColors, row, col, stockQuote.netPrices[row],
							defaultColor);
					break;
				case 7:
					setCell(rows, rowTextColors, row, col, stockQuote.volumes[row],
							defaultColor);
					break;
				case 8:
					setCell(rows, rowTextColors, row, col, stockQuote.openPrices[row],
							defaultColor);
					break;
				case 9:
					setCell(rows, rowTextColors, row, col, stockQuote.weightedAveragePrices[row],
							defaultColor);
					break;
				case 10:
					setCell(rows, rowTextColors, row, col, stockQuote.dealCounts[row],
							defaultColor);
					break;
				case 11:
					setCell(rows, rowTextColors, row, col, stockQuote.fullPrices[row],
							defaultColor);
					break;
				case 12:
					setCell(rows, rowTextColors, row, col, stockQuote.closePrices[row],
							defaultColor);
					break;
				case 13:
					setCell(rows, rowTextColors, row, col, stockQuote.iopvs[row],
							defaultColor);
					break;
				case 14:
					setCell(rows, rowTextColors, row, col, stockQuote.latestNetPrices[row],
							defaultColor);
					break;
				case 15:
					setCell(rows, rowTextColors, row, col, stockQuote.changes[row],
							defaultColor);
					break;
				case 16:
					setCell(rows, rowTextColors, row, col, stockQuote.yieldsToMaturity[row],
							defaultColor);
					break;
				case 17:
					setCell(rows, rowTextColors, row, col, stockQuote.changeRates[row],
							defaultColor);
					break;
				case 18:
					setCell(rows, rowTextColors, row, col, stockQuote.accruedInterests[row],
							defaultColor);
					break;
				case 19:
					setCell(rows, rowTextColors, row, col, stockQuote.referenceYields[row],
							defaultColor);
					break;
				case 20:
					setCell(rows, rowTextColors, row, col, stockQuote.referenceIncomes[row],
							defaultColor);
					break;
				case 21:
					setCell(rows, rowTextColors, row, col, stockQuote.referenceRepayments[row],
							defaultColor);
					break;
				case 22:
					setCell(rows, rowTextColors, row, col, stockQuote.referenceFullPrices[row],
							defaultColor);
					break;
				}
			}
		}
	}

	/**
	 * Fills an order table from an OrderRecord, mapping kind codes 0 to 13 to order fields such as
	 * direction, open or close flag, price, quantity, deals and status. Code 13 is the last case,
	 * so leaving the switch without a break has the same effect as breaking.
	 */
	public static void fillOptionRows(OrderRecord orderRecord,
			String[][] rows, int[][] rowTextColors) {
		optionColumnKinds = ResourceHelper
				.getIntArray(2131230757);
		final int defaultColor = ThemeColors.textColors[1];
		int row;
		int col;

		for (row = 0; row < rows.length; row++) {
			for (col = 0; col < optionColumnKinds.length; col++) {
				switch (optionColumnKinds[col]) {
				case 0:
					setCell(rows, rowTextColors, row, col, orderRecord.optionNumbers[row],
							defaultColor);
					break;
				case 1:
					setCell(rows, rowTextColors, row, col, orderRecord.contractCodes[row],
							defaultColor);
					break;
				case 2:
					setCell(rows, rowTextColors, row, col, orderRecord.contractNames[row],
							defaultColor);
					break;
				case 3:
					setCell(rows, rowTextColors, row, col, orderRecord.orderDirections[row],
							defaultColor);
					break;
				case 4:
					setCell(rows, rowTextColors, row, col, orderRecord.openCloseFlags[row],
							defaultColor);
					break;
				case 5:
					setCell(rows, rowTextColors, row, col, orderRecord.orderPrices[row],
							defaultColor);
					break;
				case 6:
					setCell(rows, rowTextColors, row, col, orderRecord.orderQuantities[row],
							defaultColor);
					break;
				case 7:
					setCell(rows, rowTextColors, row, col, orderRecord.orderTimes[row],
							defaultColor);
					break;
				case 8:
					setCell(rows, rowTextColors, row, col, orderRecord.dealQuantities[row],
							defaultColor);
					break;
				case 9:
					setCell(rows, rowTextColors, row, col, orderRecord.dealAmounts[row],
							defaultColor);
					break;
				case 10:
					setCell(rows, rowTextColors, row, col, orderRecord.dealAveragePrices[row],
							defaultColor);
					break;
				case 11:
					setCell(rows, rowTextColors, row, col, orderRecord.orderStatuses[row],
							defaultColor);
					break;
				case 12:
					setCell(rows, rowTextColors, row, col, orderRecord.orderUsers[row],
							defaultColor);
					break;
				case 13:
					setCell(rows, rowTextColors, row, col, orderRecord.addresses[row],
							defaultColor);
				}
			}
		}
	}

	/**
	 * Fills a contract table from a ContractRecord passed in as namingRecord. Kind codes 0 to 12
	 * map to option code, variety, name, type, strike, limits, exercise data, month and margins.
	 */
	public static void fillFutureRows(ContractRecord namingRecord,
			String[][] rows, int[][] rowTextColors) {
		futureColumnKinds = ResourceHelper
				.getIntArray(2131230753);
		final int defaultColor = ThemeColors.textColors[1];
		int row;
		int col;

		for (row = 0; row < rows.length; row++) {
			for (col = 0; col < futureColumnKinds.length; col++) {
				switch (futureColumnKinds[col]) {
				case 0:
					setCell(rows, rowTextColors, row, col, namingRecord.optionCodes[row],
							defaultColor);
					break;
				case 1:
					setCell(rows, rowTextColors, row, col, namingRecord.varietyCodes[row],
							defaultColor);
					break;
				case 2:
					setCell(rows, rowTextColors, row, col, namingRecord.optionNames[row],
							defaultColor);
					break;
				case 3:
					setCell(rows, rowTextColors, row, col, namingRecord.optionTypes[row],
							defaultColor);
					break;
				case 4:
					setCell(rows, rowTextColors, row, col, namingRecord.strikePrices[row],
							defaultColor);
					break;
				case 5:
					setCell(rows, rowTextColors, row, col, namingRecord.callUpperLimits[row],
							defaultColor);
					break;
				case 6:
					setCell(rows, rowTextColors, row, col, namingRecord.putLowerLimits[row],
							defaultColor);
					break;
				case 7:
					setCell(rows, rowTextColors, row, col, namingRecord.exerciseCodes[row],
							defaultColor);
					break;
				case 8:
					setCell(rows, rowTextColors, row, col, namingRecord.exerciseUnits[row],
							defaultColor);
					break;
				case 9:
					setCell(rows, rowTextColors, row, col, namingRecord.types[row],
							defaultColor);
					break;
				case 10:
					setCell(rows, rowTextColors, row, col, namingRecord.months[row],
							defaultColor);
					break;
				case 11:
					setCell(rows, rowTextColors, row, col, namingRecord.coveredMargins[row],
							defaultColor);
					break;
				case 12:
					setCell(rows, rowTextColors, row, col, namingRecord.callMargins[row],
							defaultColor);
					break;

				}
			}
		}
	}

	/**
	 * Fills a table from an IndexListRecord whose arrays mirror the first ten order fields of
	 * fillOptionRows. Kind codes 0 to 9 are mapped.
	 */
	public static void fillForexRows(IndexListRecord indexListRecord,
			String[][] rows, int[][] rowTextColors) {
		forexColumnKinds = ResourceHelper
				.getIntArray(2131230759);
		final int defaultColor = ThemeColors.textColors[1];
		int row;
		int col;

		for (row = 0; row < rows.length; row++) {
			for (col = 0; col < forexColumnKinds.length; col++) {
				switch (forexColumnKinds[col]) {
				case 0:
					setCell(rows, rowTextColors, row, col, indexListRecord.optionNumbers[row],
							defaultColor);
					break;
				case 1:
					setCell(rows, rowTextColors, row, col, indexListRecord.contractCodes[row],
							defaultColor);
					break;
				case 2:
					setCell(rows, rowTextColors, row, col, indexListRecord.contractNames[row],
							defaultColor);
					break;
				case 3:
					setCell(rows, rowTextColors, row, col, indexListRecord.orderDirections[row],
							defaultColor);
					break;
				case 4:
					setCell(rows, rowTextColors, row, col, indexListRecord.openCloseFlags[row],
							defaultColor);
					break;
				case 5:
					setCell(rows, rowTextColors, row, col, indexListRecord.orderPrices[row],
							defaultColor);
					break;
				case 6:
					setCell(rows, rowTextColors, row, col, indexListRecord.orderQuantities[row],
							defaultColor);
					break;
				case 7:
					setCell(rows, rowTextColors, row, col, indexListRecord.orderTimes[row],
							defaultColor);
					break;
				case 8:
					setCell(rows, rowTextColors, row, col, indexListRecord.dealQuantities[row],
							defaultColor);
					break;
				case 9:
					setCell(rows, rowTextColors, row, col, indexListRecord.dealAmounts[row],
							defaultColor);
					break;
				// Any other code leaves the cell as the caller left it, the same as the methods
				// that have no default branch.
				default:
					break;
				}
			}
		}
	}

	/**
	 * Fills a fund ranking table, mapping kind codes 0 to 24 to RankingRecord arrays: identity,
	 * net values, fees, manager, inception, and returns from one week to five years. All cells use
	 * the default colour.
	 */
	public static void fillRankRows(RankingRecord rankingRecord,
			String[][] rows, int[][] rowTextColors) {
		rankColumnKinds = ResourceHelper
				.getIntArray(2131230749);
		final int defaultColor = ThemeColors.textColors[1];
		int row;
		int col;

		for (row = 0; row < rows.length; row++) {
			for (col = 0; col < rankColumnKinds.length; col++) {
				switch (rankColumnKinds[col]) {
				case 0:
					setCell(rows, rowTextColors, row, col, rankingRecord.fundCodes[row],
							defaultColor);
					break;
				case 1:
					setCell(rows, rowTextColors, row, col, rankingRecord.fundNames[row],
							defaultColor);
					break;
				case 2:
					setCell(rows, rowTextColors, row, col, rankingRecord.fundTypes[row],
							defaultColor);
					break;
				case 3:
					setCell(rows, rowTextColors, row, col, rankingRecord.netValues[row],
							defaultColor);
					break;
				case 4:
					setCell(rows, rowTextColors, row, col, rankingRecord.accumulatedNetValues[row],
							defaultColor);
					break;
				case 5:
					setCell(rows, rowTextColors, row, col, rankingRecord.netValueDates[row],
							defaultColor);
					break;
				case 6:
					setCell(rows, rowTextColors, row, col, rankingRecord.changeRates[row],
							defaultColor);
					break;
				case 7:
					setCell(rows, rowTextColors, row, col, rankingRecord.latestSizes[row],
							defaultColor);
					break;
				case 8:
					setCell(rows, rowTextColors, row, col, rankingRecord.latestSizeDates[row],
							defaultColor);
					break;
				case 9:
					setCell(rows, rowTextColors, row, col, rankingRecord.subscriptionFees[row],
							defaultColor);
					break;
				case 10:
					setCell(rows, rowTextColors, row, col, rankingRecord.redemptionFees[row],
							defaultColor);
					break;
				case 11:
					setCell(rows, rowTextColors, row, col, rankingRecord.dividendMethods[row],
							defaultColor);
					break;
				case 12:
					setCell(rows, rowTextColors, row, col, rankingRecord.fundManagers[row],
							defaultColor);
					break;
				case 13:
					setCell(rows, rowTextColors, row, col, rankingRecord.inceptionDates[row],
							defaultColor);
					break;
				case 14:
					setCell(rows, rowTextColors, row, col, rankingRecord.yearToDateReturns[row],
							defaultColor);
					break;
				case 15:
					setCell(rows, rowTextColors, row, col, rankingRecord.oneMonthReturns[row],
							defaultColor);
					break;
				case 16:
					setCell(rows, rowTextColors, row, col, rankingRecord.threeMonthReturns[row],
							defaultColor);
					break;
				case 17:
					setCell(rows, rowTextColors, row, col, rankingRecord.sixMonthReturns[row],
							defaultColor);
					break;
				case 18:
					setCell(rows, rowTextColors, row, col, rankingRecord.oneYearReturns[row],
							defaultColor);
					break;
				case 19:
					setCell(rows, rowTextColors, row, col, rankingRecord.twoYearReturns[row],
							defaultColor);
					break;
				case 20:
					setCell(rows, rowTextColors, row, col, rankingRecord.threeYearReturns[row],
							defaultColor);
					break;
				case 21:
					setCell(rows, rowTextColors, row, col, rankingRecord.fiveYearReturns[row],
							defaultColor);
					break;
				case 22:
					setCell(rows, rowTextColors, row, col, rankingRecord.oneWeekReturns[row],
							defaultColor);
					break;
				case 23:
					setCell(rows, rowTextColors, row, col, rankingRecord.twoWeekReturns[row],
							defaultColor);
					break;
				case 24:
					setCell(rows, rowTextColors, row, col, rankingRecord.threeWeekReturns[row],
							defaultColor);
					break;
				}
			}
		}
	}

	/**
	 * Fills a table from a PlateRecord, mapping kind codes 0 to 7 to market code, date, time,
	 * futures code, name, serial numbers and plate name.
	 */
	public static void fillNoticeRows(PlateRecord changeDetailRecord,
			String[][] rows, int[][] rowTextColors) {
		noticeColumnKinds = ResourceHelper
				.getIntArray(2131230775);
		final int defaultColor = ThemeColors.textColors[1];
		int row;
		int col;

		for (row = 0; row < rows.length; row++) {
			for (col = 0; col < noticeColumnKinds.length; col++) {
				switch (noticeColumnKinds[col]) {
				case 0:
					setCell(rows, rowTextColors, row, col,
							changeDetailRecord.marketCodes[row], defaultColor);
					break;
				case 1:
					setCell(rows, rowTextColors, row, col,
							changeDetailRecord.dates[row], defaultColor);
					break;
				case 2:
					setCell(rows, rowTextColors, row, col,
							changeDetailRecord.times[row], defaultColor);
					break;
				case 3:
					setCell(rows, rowTextColors, row, col,
							changeDetailRecord.futuresCodes[row], defaultColor);
					break;
				case 4:
					setCell(rows, rowTextColors, row, col,
							changeDetailRecord.names[row], defaultColor);
					break;
				case 5:
					setCell(rows, rowTextColors, row, col,
							changeDetailRecord.serialNumbers[row], defaultColor);
					break;
				case 6:
					setCell(rows, rowTextColors, row, col,
							changeDetailRecord.plateNames[row], defaultColor);
					break;
				case 7:
					setCell(rows, rowTextColors, row, col,
							changeDetailRecord.plateSerialNumbers[row], defaultColor);
					break;
				}
			}
		}
	}

	/**
	 * Fills a trade detail table from a QuoteDetailResponse, mapping kind codes 0 to 26 to
	 * account, security, order, buy and sell, fee, profit and expiry arrays. Profit columns are
	 * not coloured here and use the default colour like every other column.
	 */
	public static void fillDetailRows(QuoteDetailResponse quoteDetailResponse,
			String[][] rows, int[][] rowTextColors) {

		// A blank line comes before the layout load, but the order of steps is the same as the
		// other fill methods: load the layout, then loop over rows and columns.
		detailColumnKinds = ResourceHelper
				.getIntArray(2131230771);
		final int defaultColor = ThemeColors.textColors[1];
		int row;
		int col;

		for (row = 0; row < rows.length; row++) {
			for (col = 0; col < detailColumnKinds.length; col++) {
				switch (detailColumnKinds[col]) {
				case 0:
					setCell(rows, rowTextColors, row, col,
							quoteDetailResponse.fundAccounts[row], defaultColor);
					break;
				case 1:
					setCell(rows, rowTextColors, row, col,
							quoteDetailResponse.marketCodes[row], defaultColor);
					break;
				case 2:
					setCell(rows, rowTextColors, row, col,
							quoteDetailResponse.holderCodes[row], defaultColor);
					break;
				case 3:
					setCell(rows, rowTextColors, row, col,
							quoteDetailResponse.securityCodes[row], defaultColor);
					break;
				case 4:
					setCell(rows, rowTextColors, row, col,
							quoteDetailResponse.securityNames[row], defaultColor);
					break;
				case 5:
					setCell(rows, rowTextColors, row, col,
							quoteDetailResponse.orderPrices[row], defaultColor);
					break;
				case 6:
					setCell(rows, rowTextColors, row, col,
							quoteDetailResponse.orderQuantities[row], defaultColor);
					break;
				case 7:
					setCell(rows, rowTextColors, row, col,
							quoteDetailResponse.buyAmounts[row], defaultColor);
					break;
				case 8:
					setCell(rows, rowTextColors, row, col,
							quoteDetailResponse.sellAmounts[row], defaultColor);
					break;
				case 9:
					setCell(rows, rowTextColors, row, col,
							quoteDetailResponse.buyDates[row], defaultColor);
					break;
				case 10:
					setCell(rows, rowTextColors, row, col,
							quoteDetailResponse.buyTimes[row], defaultColor);
					break;
				case 11:
					setCell(rows, rowTextColors, row, col,
							quoteDetailResponse.sellDates[row], defaultColor);
					break;
				case 12:
					setCell(rows, rowTextColors, row, col,
							quoteDetailResponse.sellTimes[row], defaultColor);
					break;
				case 13:
					setCell(rows, rowTextColors, row, col,
							quoteDetailResponse.buyFees[row], defaultColor);
					break;
				case 14:
					setCell(rows, rowTextColors, row, col,
							quoteDetailResponse.sellFees[row], defaultColor);
					break;
				case 15:
					setCell(rows, rowTextColors, row, col,
							quoteDetailResponse.profitLosses[row], defaultColor);
					break;
				case 16:
					setCell(rows, rowTextColors, row, col,
							quoteDetailResponse.profitRatios[row], defaultColor);
					break;
				case 17:
					setCell(rows, rowTextColors, row, col,
							quoteDetailResponse.referenceFees[row], defaultColor);
					break;
				case 18:
					setCell(rows, rowTextColors, row, col,
							quoteDetailResponse.forcedCloseProfitLosses[row], defaultColor);
					break;
				case 19:
					setCell(rows, rowTextColors, row, col,
							quoteDetailResponse.forcedCloseProfitRatios[row], defaultColor);
					break;
				case 20:
					setCell(rows, rowTextColors, row, col,
							quoteDetailResponse.closingProfitLosses[row], defaultColor);
					break;
				case 21:
					setCell(rows, rowTextColors, row, col,
							quoteDetailResponse.closingProfitRatios[row], defaultColor);
					break;
				case 22:
					setCell(rows, rowTextColors, row, col,
							quoteDetailResponse.latestPrices[row], defaultColor);
					break;
				case 23:
					setCell(rows, rowTextColors, row, col,
							quoteDetailResponse.latestQuotePrices[row], defaultColor);
					break;
				case 24:
					setCell(rows, rowTextColors, row, col,
							quoteDetailResponse.expiryDates[row], defaultColor);
					break;
				case 25:
					setCell(rows, rowTextColors, row, col,
							quoteDetailResponse.remainingTradingDays[row], defaultColor);
					break;
				case 26:
					setCell(rows, rowTextColors, row, col,
							quoteDetailResponse.tradingUnits[row], defaultColor);
					break;
				}
			}
		}
	}

	/**
	 * Fills an account summary table, mapping kind codes 0 to 32 to AccountDetailResponse arrays.
	 * Codes 6, 9, 21, 22, 23, 24, 30, 31 and 32 replace an empty value with "--". All other codes
	 * copy the text as is.
	 */
	public static void fillSummaryRows(AccountDetailResponse accountDetailResponse,
			String[][] rows, int[][] rowTextColors) {
		summaryColumnKinds = ResourceHelper
				.getIntArray(2131230773);
		final int defaultColor = ThemeColors.textColors[1];
		int row;
		int col;

		for (row = 0; row < rows.length; row++) {
			for (col = 0; col < summaryColumnKinds.length; col++) {
				switch (summaryColumnKinds[col]) {
				case 0:
					setCell(rows, rowTextColors, row, col,
							accountDetailResponse.fundAccounts[row], defaultColor);
					break;
				case 1:
					setCell(rows, rowTextColors, row, col,
							accountDetailResponse.customerNumbers[row], defaultColor);
					break;
				case 2:
					setCell(rows, rowTextColors, row, col,
							accountDetailResponse.customerNames[row], defaultColor);
					break;
				case 3:
					setCell(rows, rowTextColors, row, col,
							accountDetailResponse.previousEquities[row], defaultColor);
					break;
				case 4:
					setCell(rows, rowTextColors, row, col,
							accountDetailResponse.currentEquities[row], defaultColor);
					break;
				case 5:
					setCell(rows, rowTextColors, row, col,
							accountDetailResponse.margins[row], defaultColor);
					break;
				case 6:
					// An empty available-funds string is shown as "--"; any non-empty value passes
					// through unchanged. The same pattern is repeated for the other placeholder
					// columns below.
					String ys06 = TextUtils2
							.isEmpty(accountDetailResponse.availableFunds[row]) ? "--"
							: accountDetailResponse.availableFunds[row]; // default.
					setCell(rows, rowTextColors, row, col, ys06, defaultColor);
					break;
				case 7:
					setCell(rows, rowTextColors, row, col,
							accountDetailResponse.commissionFees[row], defaultColor);
					break;
				case 8:
					setCell(rows, rowTextColors, row, col,
							accountDetailResponse.withdrawableFunds[row], defaultColor);
					break;
				case 9:
					String ys10 = TextUtils2
							.isEmpty(accountDetailResponse.otherAmounts[row]) ? "--"
							: accountDetailResponse.otherAmounts[row]; // default.
					setCell(rows, rowTextColors, row, col, ys10, defaultColor);
					break;
				case 10:
					setCell(rows, rowTextColors, row, col,
							accountDetailResponse.riskDegrees[row], defaultColor);
					break;
				case 11:
					setCell(rows, rowTextColors, row, col,
							accountDetailResponse.customerLevels[row], defaultColor);
					break;
				case 12:
					setCell(rows, rowTextColors, row, col,
							accountDetailResponse.fundStatuses[row], defaultColor);
					break;
				case 13:
					setCell(rows, rowTextColors, row, col,
							accountDetailResponse.tradeStatuses[row], defaultColor);
					break;
				case 14:
					setCell(rows, rowTextColors, row, col,
							accountDetailResponse.settlementStatuses[row], defaultColor);
					break;
				case 15:
					setCell(rows, rowTextColors, row, col,
							accountDetailResponse.globalMargins[row], defaultColor);
					break;
				case 16:
					setCell(rows, rowTextColors, row, col,
							accountDetailResponse.closeProfitLosses[row], defaultColor);
					break;
				case 17:
					setCell(rows, rowTextColors, row, col,
							accountDetailResponse.floatingProfitLosses[row], defaultColor);
					break;
				case 18:
					setCell(rows, rowTextColors, row, col,
							accountDetailResponse.frozenEquities[row], defaultColor);
					break;
				case 19:
					setCell(rows, rowTextColors, row, col,
							accountDetailResponse.interestMaintenanceMargins[row], defaultColor);
					break;
				case 20:
					setCell(rows, rowTextColors, row, col,
							accountDetailResponse.interestProfitLosses[row], defaultColor);
					break;
				case 21:
					// Real-time assets get the "--" placeholder when empty, like the other guarded
					// columns.
					String ysd = TextUtils2
							.isEmpty(accountDetailResponse.realTimeAssets[row]) ? "--"
							: accountDetailResponse.realTimeAssets[row]; // default.
					setCell(rows, rowTextColors, row, col, ysd, defaultColor);
					break;
				case 22:
					String ysq = TextUtils2
							.isEmpty(accountDetailResponse.initialFunds[row]) ? "--"
							: accountDetailResponse.initialFunds[row]; // default.
					setCell(rows, rowTextColors, row, col, ysq, defaultColor);
					break;
				case 23:
					String ysw = TextUtils2
							.isEmpty(accountDetailResponse.cashDifferences[row]) ? "--"
							: accountDetailResponse.cashDifferences[row]; // default.
					setCell(rows, rowTextColors, row, col, ysw, defaultColor);
					break;
				case 24:
					String yse = TextUtils2
							.isEmpty(accountDetailResponse.previousPositionProfitLosses[row]) ? "--"
							: accountDetailResponse.previousPositionProfitLosses[row]; // default.
					setCell(rows, rowTextColors, row, col, yse, defaultColor);
					break;
				case 25:
					setCell(rows, rowTextColors, row, col,
							accountDetailResponse.totalTransfers[row], defaultColor);
					break;
				case 26:
					setCell(rows, rowTextColors, row, col,
							accountDetailResponse.previousPnls[row], defaultColor);
					break;
				case 27:
					setCell(rows, rowTextColors, row, col,
							accountDetailResponse.misForcedCloseFlags[row], defaultColor);
					break;
				case 28:
					setCell(rows, rowTextColors, row, col,
							accountDetailResponse.profitCalculationModes[row], defaultColor);
					break;
				case 29:
					setCell(rows, rowTextColors, row, col,
							accountDetailResponse.commissionCalculationModes[row], defaultColor);
					break;
				case 30:
					// The account balance uses the same empty-to-"--" rule. Codes 30 to 32 follow
					// one after another with this pattern.
					String ysr = TextUtils2
							.isEmpty(accountDetailResponse.accountBalances[row]) ? "--"
							: accountDetailResponse.accountBalances[row]; // default.
					setCell(rows, rowTextColors, row, col, ysr, defaultColor);
					break;
				case 31:
					String yst = TextUtils2
							.isEmpty(accountDetailResponse.riskRates[row]) ? "--"
							: accountDetailResponse.riskRates[row]; // default.
					setCell(rows, rowTextColors, row, col, yst, defaultColor);
					break;
				case 32:
					String ysy = TextUtils2
							.isEmpty(accountDetailResponse.actualAvailableFunds[row]) ? "--"
							: accountDetailResponse.actualAvailableFunds[row]; // default.
					setCell(rows, rowTextColors, row, col, ysy, defaultColor);
					break;
				}
			}
		}
	}

	/**
	 * Fills a position table, mapping kind codes 0 to 25 to PositionDetailResponse arrays:
	 * account, security, quantities, cost and latest prices, profit figures, fees, stamp duty,
	 * interest and commission. All cells use the default colour.
	 */
	public static void fillHoldingRows(
			PositionDetailResponse positionDetailResponse, String[][] rows,
			int[][] rowTextColors) {
		holdingColumnKinds = ResourceHelper
				.getIntArray(2131230755);
		final int defaultColor = ThemeColors.textColors[1];
		int row;
		int col;

		for (row = 0; row < rows.length; row++) {
			for (col = 0; col < holdingColumnKinds.length; col++) {
				switch (holdingColumnKinds[col]) {
				case 0:
					setCell(rows, rowTextColors, row, col,
							positionDetailResponse.fundAccounts[row], defaultColor);
					break;
				case 1:
					setCell(rows, rowTextColors, row, col,
							positionDetailResponse.marketCodes[row], defaultColor);
					break;
				case 2:
					setCell(rows, rowTextColors, row, col,
							positionDetailResponse.holderCodes[row], defaultColor);
					break;
				case 3:
					setCell(rows, rowTextColors, row, col,
							positionDetailResponse.securityCodes[row], defaultColor);
					break;
				case 4:
					setCell(rows, rowTextColors, row, col,
							positionDetailResponse.securityNames[row], defaultColor);
					break;
				case 5:
					setCell(rows, rowTextColors, row, col,
							positionDetailResponse.holdingQuantities[row], defaultColor);
					break;
				case 6:
					setCell(rows, rowTextColors, row, col,
							positionDetailResponse.availableQuantities[row], defaultColor);
					break;
				case 7:
					setCell(rows, rowTextColors, row, col,
							positionDetailResponse.costPrices[row], defaultColor);
					break;
				case 8:
					setCell(rows, rowTextColors, row, col,
							positionDetailResponse.latestPrices[row], defaultColor);
					break;
				case 9:
					setCell(rows, rowTextColors, row, col,
							positionDetailResponse.latestMarketValues[row], defaultColor);
					break;
				case 10:
					setCell(rows, rowTextColors, row, col,
							positionDetailResponse.profitLosses[row], defaultColor);
					break;
				case 11:
					setCell(rows, rowTextColors, row, col,
							positionDetailResponse.profitRatios[row], defaultColor);
					break;
				case 12:
					setCell(rows, rowTextColors, row, col,
							positionDetailResponse.buyQuantities[row], defaultColor);
					break;
				case 13:
					setCell(rows, rowTextColors, row, col,
							positionDetailResponse.sellQuantities[row], defaultColor);
					break;
				case 14:
					setCell(rows, rowTextColors, row, col,
							positionDetailResponse.previousCosts[row], defaultColor);
					break;
				case 15:
					setCell(rows, rowTextColors, row, col,
							positionDetailResponse.previousCostPrices[row], defaultColor);
					break;
				case 16:
					setCell(rows, rowTextColors, row, col,
							positionDetailResponse.forcedCloseProfitLosses[row], defaultColor);
					break;
				case 17:
					setCell(rows, rowTextColors, row, col,
							positionDetailResponse.forcedCloseProfitRatios[row], defaultColor);
					break;
				case 18:
					setCell(rows, rowTextColors, row, col,
							positionDetailResponse.closingProfitLosses[row], defaultColor);
					break;
				case 19:
					setCell(rows, rowTextColors, row, col,
							positionDetailResponse.closingProfitRatios[row], defaultColor);
					break;
				case 20:
					setCell(rows, rowTextColors, row, col,
							positionDetailResponse.buyFees[row], defaultColor);
					break;
				case 21:
					setCell(rows, rowTextColors, row, col,
							positionDetailResponse.sellFees[row], defaultColor);
					break;
				case 22:
					setCell(rows, rowTextColors, row, col,
							positionDetailResponse.spreadFees[row], defaultColor);
					break;
				case 23:
					setCell(rows, rowTextColors, row, col,
							positionDetailResponse.stampDuties[row], defaultColor);
					break;
				case 24:
					setCell(rows, rowTextColors, row, col,
							positionDetailResponse.interests[row], defaultColor);
					break;
				case 25:
					setCell(rows, rowTextColors, row, col,
							positionDetailResponse.commissions[row], defaultColor);
					break;
				}
			}
		}
	}

	/**
	 * The only writer to the grids, so text and colour for a cell always land at the same
	 * [row][col]. Both arrays must already be allocated to at least that size; the method does no
	 * allocation and no bounds checks of its own.
	 */
	private static void setCell(String[][] text, int[][] textColor, int row,
			int col, String cellText, int cellTextColor) {

		text[row][col] = cellText;
		textColor[row][col] = cellTextColor;
	}

	/**
	 * Reads the market header labels by resource id, caches them in marketLabels and returns the
	 * same array. Each call reads again and replaces the cached value.
	 */
	public static String[] loadMarketLabels() {
		marketLabels = ResourceHelper.getStringArray(
				2131230742);
		return marketLabels;
	}

	/**
	 * Fills an account-by-currency table from the currency fields of a StockListMessage. The
	 * currency-type column is turned into display text, and the floating profit column is coloured
	 * by sign. It uses the same logic as the change-rate column in fillPriceRows: red above zero,
	 * green for a leading '-', and the default colour for zero.
	 */
	public static void fillCurrencyRows(StockListMessage stockList,
			String[][] rows, int[][] rowTextColors) {
		currencyColumnKinds = ResourceHelper
				.getIntArray(2131230769);
		int row;
		int col;
		int color;
		int intPart;
		int fracPart;
		int dotIndex;
		color = 0;
		intPart = 0;
		fracPart = 0;
		String s1 = "";
		final int defaultColor = ThemeColors.textColors[1];
		for (row = 0; row < rows.length; row++) {
			for (col = 0; col < currencyColumnKinds.length; col++) {
				switch (currencyColumnKinds[col]) {
				case 0:
					setCell(rows, rowTextColors, row, col, stockList.exchangeRates[row],
							defaultColor);
					break;
				case 1:
					// Codes "0", "1" and "2" become the words for renminbi, Hong Kong dollar and
					// US dollar. Any other value is shown unchanged.
					s1 = stockList.currencyTypes[row]; // 币种
					if (s1.equals("0")) {
						s1 = "人民币";
					} else if (s1.equals("1")) {
						s1 = "港币";
					} else if (s1.equals("2")) {
						s1 = "美元";
					}
					setCell(rows, rowTextColors, row, col, s1, defaultColor);
					break;
				case 2:
					setCell(rows, rowTextColors, row, col, stockList.securityAssets[row],
							defaultColor);
					break;
				case 3:
					setCell(rows, rowTextColors, row, col, stockList.totalFunds[row],
							defaultColor);
					break;
				case 4:
					setCell(rows, rowTextColors, row, col, stockList.availableFunds[row],
							defaultColor);
					break;
				case 5:
					setCell(rows, rowTextColors, row, col, stockList.totalProfitLosses[row],
							defaultColor);
					break;
				case 6:
					// 使得如 .11 变成 0.11
					color = defaultColor;
					intPart = 0;
					// The floating profit string goes through the same steps as case 12 of
					// fillPriceRows. For example, ".5" is rewritten in the message to "0.5",
					// giving intPart 0 and fracPart 5, so it shows red.
					dotIndex = stockList.floatingProfitLosses[row].indexOf(".");
					if (dotIndex == 0) {
						stockList.floatingProfitLosses[row] = "0" + stockList.floatingProfitLosses[row];
						dotIndex += 1;
					}
					// A value without a point, such as "-20", is already green here. "20" is red,
					// and "0" keeps the default colour.
					if (dotIndex < 0) { // 没有小数点.
						if (stockList.floatingProfitLosses[row].charAt(0) == '-') { // 负数
							color = 0xFF00FF00; // 绿.
						} else if (Character.isDigit(stockList.floatingProfitLosses[row]
								.charAt(0))
								&& Integer.parseInt(stockList.floatingProfitLosses[row]) != 0) { // 整数且非零
							color = 0xFFFF0000; // 红.
						}
					}
					// A leading '-' always gives green. For any other value the digits before and
					// after the point decide: "12.00" has intPart 12, so red; "0.0" keeps the
					// default colour.
					if (stockList.floatingProfitLosses[row].charAt(0) == '-') { // 负数
						color = 0xFF00FF00; // 绿.
					} else {
						if (dotIndex >= 0) {
							intPart = Integer.parseInt(stockList.floatingProfitLosses[row].substring(0,
									dotIndex));
						}
						fracPart = Integer
								.parseInt(stockList.floatingProfitLosses[row].substring(dotIndex + 1));
						if (intPart > 0 || fracPart > 0)
							color = 0xFFFF0000; // 红.
					}
					// Writes the possibly "0"-prefixed text, which now also sits in the message
					// array, together with the chosen colour.
					setCell(rows, rowTextColors, row, col, stockList.floatingProfitLosses[row],
							color);

					break;
				}
			}
		}
	}

	/**
	 * Same kind-to-field mapping as fillBondRows over a StockQuoteRecord, but it reads a different
	 * resource layout into bondInfoColumnKinds. The two tables can therefore show different column
	 * sets from one record.
	 */
	public static void fillBondInfoRows(StockQuoteRecord stockQuote,
			String[][] rows, int[][] rowTextColors) {
		final int defaultColor = ThemeColors.textColors[1];
		int row;
		int col;
		bondInfoColumnKinds = ResourceHelper
				.getIntArray(2131230747);

		for (row = 0; row < rows.length; row++) {
			for (col = 0; col < bondInfoColumnKinds.length; col++) {
				switch (bondInfoColumnKinds[col]) {
				case 0:
					setCell(rows, rowTextColors, row, col, stockQuote.codes[row],
							defaultColor);
					break;
				case 1:
					setCell(rows, rowTextColors, row, col, stockQuote.names[row],
							defaultColor);
					break;
				case 2:
					setCell(rows, rowTextColors, row, col, stockQuote.bondBalances[row],
							defaultColor);
					break;
				case 3:
					setCell(rows, rowTextColors, row, col, stockQuote.bidPrices[row],
							defaultColor);
					break;
				case 4:
					setCell(rows, rowTextColors, row, col, stockQuote.askPrices[row],
							defaultColor);
					break;
				case 5:
					setCell(rows, rowTextColors, row, col, stockQuote.turnovers[row],
							defaultColor);
					break;
				case 6:
					setCell(rows, rowTextColors, row, col, stockQuote.netPrices[row],
							defaultColor);
					break;
				case 7:
					setCell(rows, rowTextColors, row, col, stockQuote.volumes[row],
							defaultColor);
					break;
				case 8:
					setCell(rows, rowTextColors, row, col, stockQuote.openPrices[row],
							defaultColor);
					break;
				case 9:
					setCell(rows, rowTextColors, row, col, stockQuote.weightedAveragePrices[row],
							defaultColor);
					break;
				case 10:
					setCell(rows, rowTextColors, row, col, stockQuote.dealCounts[row],
							defaultColor);
					break;
				case 11:
					setCell(rows, rowTextColors, row, col, stockQuote.fullPrices[row],
							defaultColor);
					break;
				case 12:
					setCell(rows, rowTextColors, row, col, stockQuote.closePrices[row],
							defaultColor);
					break;
				case 13:
					setCell(rows, rowTextColors, row, col, stockQuote.iopvs[row],
							defaultColor);
					break;
				case 14:
					setCell(rows, rowTextColors, row, col, stockQuote.latestNetPrices[row],
							defaultColor);
					break;
				case 15:
					setCell(rows, rowTextColors, row, col, stockQuote.changes[row],
							defaultColor);
					break;
				case 16:
					setCell(rows, rowTextColors, row, col, stockQuote.yieldsToMaturity[row],
							defaultColor);
					break;
				case 17:
					setCell(rows, rowTextColors, row, col, stockQuote.changeRates[row],
							defaultColor);
					break;
				case 18:
					setCell(rows, rowTextColors, row, col, stockQuote.accruedInterests[row],
							defaultColor);
					break;
				case 19:
					setCell(rows, rowTextColors, row, col, stockQuote.referenceYields[row],
							defaultColor);
					break;
				case 20:
					setCell(rows, rowTextColors, row, col, stockQuote.referenceIncomes[row],
							defaultColor);
					break;
				case 21:
					setCell(rows, rowTextColors, row, col, stockQuote.referenceRepayments[row],
							defaultColor);
					break;
				case 22:
					setCell(rows, rowTextColors, row, col, stockQuote.referenceFullPrices[row],
							defaultColor);
					break;
				}
			}
		}
	}

	/**
	 * Reads the price header labels from resources, caches them in priceLabels and returns the
	 * same array. Like every load method, it reads again on each call rather than reusing the
	 * cache.
	 */
	public static String[] loadPriceLabels() {
		priceLabels = ResourceHelper
				.getStringArray(2131230766);
		return priceLabels;
	}

	/**
	 * Reads and caches the change header labels; each call replaces the cached array.
	 */
	public static String[] loadChangeLabels() {
		changeLabels = ResourceHelper
				.getStringArray(2131230768);
		return changeLabels;
	}

	/**
	 * Reads and caches the name header labels.
	 */
	public static String[] loadNameLabels() {
		nameLabels = ResourceHelper.getStringArray(2131230746);
		return nameLabels;
	}

	/**
	 * Reads and caches the code header labels.
	 */
	public static String[] loadCodeLabels() {
		codeLabels = ResourceHelper.getStringArray(2131230748);
		return codeLabels;
	}

	/**
	 * Reads and caches the company header labels.
	 */
	public static String[] loadCompanyLabels() {
		companyLabels = ResourceHelper
				.getStringArray(2131230750);
		return companyLabels;
	}

	/**
	 * Returns the built-in five-entry fund header array itself, not a copy, so changes a caller
	 * makes to it are seen by later callers.
	 */
	public static String[] getDefaultLabels() {
		return defaultLabels;
	}

	/**
	 * Reads and caches the net value header labels.
	 */
	public static String[] loadNetValueLabels() {
		netValueLabels = ResourceHelper
				.getStringArray(2131230770);
		return netValueLabels;
	}

	/**
	 * Reads and caches the rate header labels.
	 */
	public static String[] loadRateLabels() {
		rateLabels = ResourceHelper
				.getStringArray(2131230772);
		return rateLabels;
	}

	/**
	 * Reads and caches the volume header labels.
	 */
	public static String[] loadVolumeLabels() {
		volumeLabels = ResourceHelper.getStringArray(2131230754);
		return volumeLabels;
	}

	/**
	 * Reads and caches the turnover header labels.
	 */
	public static String[] loadTurnoverLabels() {
		turnoverLabels = ResourceHelper
				.getStringArray(2131230756);
		return turnoverLabels;
	}

	/**
	 * Reads and caches the open header labels.
	 */
	public static String[] loadOpenLabels() {
		openLabels = ResourceHelper.getStringArray(2131230758);
		return openLabels;
	}

	/**
	 * Reads and caches the high header labels.
	 */
	public static String[] loadHighLabels() {
		highLabels = ResourceHelper.getStringArray(2131230752);
		return highLabels;
	}

	/**
	 * Reads and caches the low header labels, replacing lowLabels on each call.
	 */
	public static String[] loadLowLabels() {
		lowLabels = ResourceHelper.getStringArray(2131230774);
		return lowLabels;
	}

}
