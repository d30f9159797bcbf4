/*
 * Holds a stock-detail reply for function 2, sub-function 7027. Scalar header fields, including
 * several shorts, come first. Next are itemCount and its String arrays. A paging block and a final
 * set of price arrays close the message.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7027；字段由编解码器读写。
 */
public class StockDetailMessage extends ResponseData {
	public String stockCode;
	public String stockName;
	public String marketCode;
	public String sector;
	public short tradeType;
	public short flags;
	public String extraA;
	public String extraB;
	public String extraC;
	public String extraD;
	public short decimals;
	/**
	 * Counts the codes-through-notes arrays. This class never compares it with their lengths.
	 */
	public short itemCount;
	public String[] codes;
	public String[] names;
	public String[] markets;
	public String[] prices;
	public String[] openPrices;
	public String[] highPrices;
	public String[] lowPrices;
	public String[] closePrices;
	public String[] volumes;
	public String[] amounts;
	public String[] turnovers;
	public String[] bids;
	public String[] asks;
	public String[] bidVolumes;
	public String[] askVolumes;
	public String[] tags;
	public String[] notes;
	public String recordCount;
	public String accountType;
	public String account;
	public String subAccount;
	public String sessionKey;
	/**
	 * Paging values held as ints. They are written and read only by the codec, and nothing here
	 * checks their range.
	 */
	public int startIndex;
	public int count;
	public String fundCode;
	public String fundCompany;
	public String beginDate;
	public String endDate;
	public String[] latestPrices;
	public String[] changes;
	public String[] changeRates;

	/**
	 * Passes version 0 and flags true, false.
	 */
	public StockDetailMessage(String tag) {
		super(tag, 2, 7027, 0, true, false);
	}
}
