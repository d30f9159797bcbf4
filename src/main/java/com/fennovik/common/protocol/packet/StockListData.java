/*
 * Holds one message as public fields: client and time strings, three short values, then string
 * arrays with no stated link to recordCount. The caller supplies the version, and the numbers 2
 * and 7086 are fixed.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7086；字段由编解码器读写。
 */
public class StockListData extends ResponseData {
	public String branchCode;
	public String clientCode;
	public String operatorId;
	public String tradeDate;
	public String startTime;
	public String endTime;
	public String market;
	/**
	 * pageSize, pageNo and recordCount are primitive shorts, so they read 0 until set and hold at
	 * most 32767.
	 */
	public short pageSize;
	public short pageNo;
	public short recordCount;
	public String[] stockCodes;
	public String[] stockNames;
	public String[] marketCodes;
	public String[] pinyinAbbrs;
	public String[] industries;
	public String[] statuses;
	public String[] remarks;
	public String[] tags;
	public String[] tradeFlags;
	public String[] listingDates;
	public String[] delistDates;
	public String[] priceSteps;
	public String[] lotSizes;
	public String[] yadmCodes;
	public String[] typeNames;
	public String[] amounts;
	public String[] types;
	public String[] jysdmCodes;
	public String[] gddmCodes;
	public String[] tpdmCodes;

	public StockListData(String tag, int version) {
		super(tag, 2, 7086, version, true, false);
	}
}
