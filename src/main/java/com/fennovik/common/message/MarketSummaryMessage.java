/*
 * Holds one decoded market-summary message. It has two separate groups of parallel String arrays,
 * each with its own count field. The codec fills everything, and readers must check each array for
 * null and length themselves.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7013；字段由编解码器读写。
 */
public class MarketSummaryMessage extends ResponseData {
	public String marketCode;
	public String marketName;
	public String date;
	public String time;
	public String status;
	public String remark;
	/**
	 * A short, so it cannot exceed 32767; it counts nothing by itself and is never checked against
	 * the arrays after it.
	 */
	public short itemCount;
	public String[] codes;
	public String[] names;
	public String[] prices;
	public String[] changes;
	public String[] changeRates;
	public String[] highs;
	public String[] lows;
	public String[] opens;
	public String[] closes;
	public String[] preCloses;
	public String[] volumes;
	public String[] amounts;
	public String[] turnovers;
	public String[] upCounts;
	public String[] downCounts;
	public String[] flatCounts;
	public String[] leaders;
	public String[] laggards;
	public String[] leaderNames;
	public String[] laggardNames;
	public String option;
	public String account;
	public String session;
	public String startDate;
	public String endDate;
	public String jpbh;
	/**
	 * An int, separate from itemCount, placed before the second array group; the two counts are
	 * independent.
	 */
	public int count;
	public String[] marketNames;
	public String[] totalShareCapitals;
	public String[] totalMarketValues;
	public String[] lossStockCounts;
	public String[] risingCounts;
	public String[] fallingCounts;
	public String[] unchangedCounts;
	public String[] totalAmounts;
	public String[] totalVolumes;
	public String[] totalDealCounts;
	public String[] activeBuyCounts;
	public String[] activeSellCounts;
	public String[] activeBuyLots;
	public String[] activeSellLots;
	public String[] activeTradeAmounts;
	public String[] activeBuyAveragePrices;
	public String[] activeSellAveragePrices;
	public String[] activeBuyAverages;
	public String[] activeSellAverages;
	public String[] contributions;

	public MarketSummaryMessage(String tag) {
		// The version is fixed at 0.
		super(tag, 2, 7013, 0, true, false);
	}
}
