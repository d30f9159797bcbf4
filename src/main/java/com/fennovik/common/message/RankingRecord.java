/*
 * Holds a ranking reply for function 2, sub-function 7026. A short count and a String array group
 * come first. Single account-style fields follow, then a column-name group and an int rowCount
 * that precedes the fund columns. Every value in the arrays is text.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7026；字段由编解码器读写。
 */
public class RankingRecord extends ResponseData {
	public String rankType;
	public String stockCode;
	public String stockName;
	public String marketCode;
	public String period;
	/**
	 * Counts the first array group, rank through extraB. Nothing here checks that the arrays match
	 * it.
	 */
	public short count;
	public String[] rank;
	public String[] rankText;
	public String[] code;
	public String[] codeText;
	public String[] name;
	public String[] price;
	public String[] change;
	public String[] changeRate;
	public String[] volume;
	public String[] amount;
	public String[] turnover;
	public String[] high;
	public String[] low;
	public String[] open;
	public String[] close;
	public String[] closeText;
	public String[] pe;
	public String[] pb;
	public String[] marketValue;
	public String[] floatValue;
	public String[] totalShares;
	public String[] floatShares;
	public String[] remarkText;
	public String[] extraA;
	public String[] extraB;
	public String market;
	public String accountId;
	public String branchCode;
	public String clientId;
	public String value1;
	public String[] columnNames;
	public String[] columnTitles;
	public String[] columnKeys;
	/**
	 * An int, unlike the short count above. It comes just before the fund arrays, and this class
	 * does not tie it to their length.
	 */
	public int rowCount;
	public String[] fundCodes;
	public String[] fundNames;
	public String[] fundTypes;
	public String[] netValues;
	public String[] accumulatedNetValues;
	public String[] netValueDates;
	public String[] changeRates;
	public String[] latestSizes;
	public String[] latestSizeDates;
	public String[] subscriptionFees;
	public String[] redemptionFees;
	public String[] dividendMethods;
	public String[] fundManagers;
	public String[] inceptionDates;
	public String[] yearToDateReturns;
	public String[] oneMonthReturns;
	public String[] threeMonthReturns;
	public String[] sixMonthReturns;
	public String[] oneYearReturns;
	public String[] twoYearReturns;
	public String[] threeYearReturns;
	public String[] fiveYearReturns;
	public String[] oneWeekReturns;
	public String[] twoWeekReturns;
	public String[] threeWeekReturns;

	/**
	 * Passes version 0 and flags true, false.
	 */
	public RankingRecord(String tag) {
		super(tag, 2, 7026, 0, true, false);
	}

	/** 请求版本 */
	public final int extraCount() {
		// Returns getVersion(), which the constructor sets to 0.
		return getVersion();
	}
}
