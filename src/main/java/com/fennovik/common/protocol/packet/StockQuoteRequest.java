/*
 * Holds one message as public fields: session, client and time strings, an int pageSize and
 * pageIndex, a short recordCount and a set of string arrays. The caller supplies the version, the
 * numbers 2 and 7088 are fixed, and getLevel exposes the inherited getVersion.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7088；字段由编解码器读写。
 */
public class StockQuoteRequest extends ResponseData {
	public String sessionKey;
	public String branchCode;
	public String clientCode;
	public String operatorId;
	public String tradeDate;
	public String startTime;
	public String endTime;
	public String market;
	public String exchange;
	public int pageSize;
	public int pageIndex;
	/**
	 * A short, unlike the int paging fields above, so it caps at 32767.
	 */
	public short recordCount;
	public String[] codes;
	public String[] names;
	public String[] marketCodes;
	public String[] sectors;
	public String[] lastPrices;
	public String[] changeRates;
	public String[] openPrices;
	public String[] highPrices;
	public String[] lowPrices;
	public String[] closePrices;
	public String[] volumes;
	public String[] amounts;
	public String[] turnoverRates;
	public String[] peRatios;
	public String[] bidPrices;
	public String[] bidVolumes;
	public String[] askPrices;
	public String[] askVolumes;
	public String[] extraA;
	public String[] extraB;
	public String[] extraC;

	public StockQuoteRequest(String tag, int version) {
		super(tag, 2, 7088, version, true, false);
	}

	/** 请求版本 */
	public final int getLevel() {
		// Returns getVersion unchanged; it is final, so subclasses cannot alter it.
		return getVersion();
	}
}
