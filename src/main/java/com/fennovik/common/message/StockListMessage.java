/*
 * Holds a stock-list reply for function 2, sub-function 7028. Paging and ordering values are kept
 * as text. The arrays come in two blocks, headed by itemCount and groupCount, followed by a block
 * of price and fund arrays headed by String counts. The caller supplies the version.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7028；字段由编解码器读写。
 */
public class StockListMessage extends ResponseData {
	public String orderBy;
	public String orderBy2;
	public String market;
	public String sector;
	public String pageIndex;
	public String pageSize;
	/**
	 * Counts the titles-through-closes arrays. Nothing here ensures that every array has that
	 * length.
	 */
	public short itemCount;
	public String[] titles;
	public String[] subtitles;
	public String[] orderIds;
	public String[] orderKeys;
	public String[] subjects;
	public String[] codes;
	public String[] names;
	public String[] markets;
	public String[] prices;
	public String[] changes;
	public String[] changeRates;
	public String[] volumes;
	public String[] amounts;
	public String[] turnovers;
	public String[] highs;
	public String[] lows;
	public String[] opens;
	public String[] closes;
	/**
	 * A separate count for the group arrays, independent of itemCount.
	 */
	public short groupCount;
	public String[] groupIds;
	public String[] groupNames;
	public String[] groupCodes;
	public String[] groupTypes;
	public String[] groupValues;
	public String[] groupRates;
	public String[] groupRemarks;
	public String accountId;
	public String branchCode;
	public String clientId;
	public String value1;
	public String value2;
	/**
	 * From here on, count, currencyCount and rowCount are Strings rather than shorts. Any numeric
	 * use needs a parse that copes with null or bad text.
	 */
	public String count;
	public String currencyCount;
	public String rowCount;
	public String[] bidPrices;
	public String[] askPrices;
	public String[] latestPrices;
	public String[] previousClosePrices;
	public String[] openPrices;
	public String[] highPrices;
	public String[] lowPrices;
	public String[] changeSpeeds;
	public String[] settlementPrices;
	public String[] previousSettlementPrices;
	public String[] openInterests;
	public String[] dailyPositionChanges;
	public String[] exchangeRates;
	public String[] currencyTypes;
	public String[] securityAssets;
	public String[] totalFunds;
	public String[] availableFunds;
	public String[] totalProfitLosses;
	public String[] floatingProfitLosses;

	/**
	 * The caller's version is forwarded to ResponseData unchanged.
	 */
	public StockListMessage(String tag, int version) {
		super(tag, 2, 7028, version, true, false);
	}
}
