/*
 * Holds one decoded plate message. Scalar Strings are followed by String arrays, and three count
 * fields have different types. The codec fills all of them, and none is checked against another.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7019；字段由编解码器读写。
 */
public class PlateRecord extends ResponseData {
	public String plateCode;
	public String plateName;
	public String marketCode;
	public String plateType;
	public String remark;
	public String source;
	public String updateTime;
	/**
	 * Counts differ in type: count is a short (at most 32767), recordCount a String and totalCount
	 * an int; none is tied to any array length.
	 */
	public short count;
	public String[] stockCodes;
	public String[] stockNames;
	public String[] prices;
	public String[] changes;
	public String[] changeRates;
	public String[] volumes;
	public String[] amounts;
	public String[] leaders;
	public String accountType;
	public String account;
	public String sessionKey;
	public String extraFlag;
	public String fundCode;
	public String beginDate;
	public String endDate;
	public String recordCount;
	public String[] marketCodes;
	public String[] dates;
	public String[] times;
	public String[] futuresCodes;
	public String[] names;
	public String[] serialNumbers;
	public String[] plateNames;
	public String[] plateSerialNumbers;

	public String[] planCodes;
	public int totalCount;
	public PlateRecord(String tag) {
		// The version is fixed at 0.
		super(tag, 2, 7019, 0, true, false);
	}
}
