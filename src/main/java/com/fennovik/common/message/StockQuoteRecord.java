/*
 * Holds a stock-quote reply for function 2, sub-function 7029. A short count heads the first group
 * of String arrays. Account fields and a bond-and-fund array group follow. A final run of single
 * String fields, including rowCount, ends the message. Every value is kept as text.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7029；字段由编解码器读写。
 */
public class StockQuoteRecord extends ResponseData {
	public String code;
	public String name;
	public String marketCode;
	public String stockType;
	public String tradeStatus;
	public String remark;
	/**
	 * Counts the lastPrice-through-extraC arrays. The codes-onward arrays have no count field of
	 * their own in this class.
	 */
	public short count;
	public String[] lastPrice;
	public String[] lastPriceText;
	public String[] highPrice;
	public String[] highPriceText;
	public String[] lowPrice;
	public String[] openPrice;
	public String[] closePrice;
	public String[] prevClose;
	public String[] volume;
	public String[] amount;
	public String[] bid;
	public String[] ask;
	public String[] bidVolume;
	public String[] askVolume;
	public String[] turnoverRate;
	public String[] peRatio;
	public String[] pbRatio;
	public String[] marketValue;
	public String[] updateTime;
	public String[] updateDate;
	public String[] extraA;
	public String[] extraB;
	public String[] extraC;
	public String market;
	public String accountId;
	public String branchCode;
	public String clientId;
	public String value1;
	public String value2;
	public String[] codes;
	public String[] contractNumbers;
	public String[] names;
	public String[] accounts;
	public String[] bondBalances;
	public String[] bidPrices;
	public String[] askPrices;
	public String[] turnovers;
	public String[] netPrices;
	public String[] volumes;
	public String[] openPrices;
	public String[] weightedAveragePrices;
	public String[] dealCounts;
	public String[] fullPrices;
	public String[] closePrices;
	public String[] iopvs;
	public String[] latestNetPrices;
	public String[] changes;
	public String[] yieldsToMaturity;
	public String[] changeRates;
	public String[] accruedInterests;
	public String[] referenceYields;
	public String[] referenceIncomes;
	public String[] referenceRepayments;
	public String[] referenceFullPrices;

	/**
	 * Despite the plural names, fundCodes, fundNames and fundAccounts are single Strings, not
	 * arrays.
	 */
	public String fundCodes;
	public String fundNames;
	public String fundAccounts;
	public String rowCount;
	public String headerH;
	public String headerL;
	public String headerI;
	public String headerW;
	/**
	 * Passes version 0 and flags true, false.
	 */
	public StockQuoteRecord(String tag) {
		super(tag, 2, 7029, 0, true, false);
	}

	/** 请求版本 */
	public final int extraCount() {
		// Returns getVersion(), which this constructor seeds with 0.
		return getVersion();
	}
}
