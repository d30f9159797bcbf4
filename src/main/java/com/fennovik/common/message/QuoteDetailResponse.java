/*
 * Holds a quote-detail reply for function 2, sub-function 7023 in two groups of parallel arrays,
 * each following its own count field. Every value, numeric or not, is kept as text. Unlike most
 * function-2 classes here, the caller chooses the version.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7023；字段由编解码器读写。
 */
public class QuoteDetailResponse extends ResponseData {
	public String marketCode;
	public String stockCode;
	public String stockName;
	public String sector;
	public String summary;
	/**
	 * Counts the first group of arrays, lastPrice through remark. No check in this class ensures
	 * that those arrays have this many entries.
	 */
	public short count;
	public String[] lastPrice;
	public String[] lastPriceText;
	public String[] openPrice;
	public String[] highPrice;
	public String[] highPriceText;
	public String[] lowPrice;
	public String[] closePrice;
	public String[] preClose;
	public String[] volume;
	public String[] amount;
	public String[] turnover;
	public String[] change;
	public String[] changeRate;
	public String[] changeText;
	public String[] bidPrice;
	public String[] askPrice;
	public String[] bidVolume;
	public String[] bidText;
	public String[] askVolume;
	public String[] tradeTime;
	public String[] totalShares;
	public String[] marketValue;
	public String[] peRatio;
	public String[] pbRatio;
	public String[] eps;
	public String[] nav;
	public String[] remark;
	/**
	 * Heads the second group, contractNos onward. It is a String rather than a short, so a reader
	 * needs a numeric parse and must handle null or non-numeric text.
	 */
	public String recordCount;
	public String[] contractNos;
	public String[] fundCodes;
	public String[] fundNames;
	public String[] fundAccounts;
	public String[] redeemCycles;
	public String[] redeemDays;
	public String[] redeemShares;
	public String[] startDates;
	public String[] endDates;
	public String[] largeAmountFlags;
	public String[] marketCodes;
	public String[] holderCodes;
	public String[] securityCodes;
	public String[] securityNames;
	public String[] orderPrices;
	public String[] orderQuantities;
	public String[] buyAmounts;
	public String[] sellAmounts;
	public String[] buyDates;
	public String[] buyTimes;
	public String[] sellDates;
	public String[] sellTimes;
	public String[] buyFees;
	public String[] sellFees;
	public String[] profitLosses;
	public String[] profitRatios;
	public String[] referenceFees;
	public String[] forcedCloseProfitLosses;
	public String[] forcedCloseProfitRatios;
	public String[] closingProfitLosses;
	public String[] closingProfitRatios;
	public String[] latestPrices;
	public String[] latestQuotePrices;
	public String[] expiryDates;
	public String[] remainingTradingDays;
	public String[] tradingUnits;

	public String[] serialNos;
	public String[] cancelCodes;
	/**
	 * The caller's version goes straight to ResponseData, while the message numbers and the true,
	 * false flags stay fixed.
	 */
	public QuoteDetailResponse(String tag, int version) {
		super(tag, 2, 7023, version, true, false);
	}
}
