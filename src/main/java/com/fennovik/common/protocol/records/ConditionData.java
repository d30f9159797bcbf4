/*
 * Holds one message as public fields: query strings with an int start and count, a short
 * resultCount with int, short and string arrays, then warning settings kept as single strings and
 * further arrays. The constructor fixes the version at 2, rather than 0 or a caller's value, with
 * the numbers 2 and 7091.
 */
package com.fennovik.common.protocol.records;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7091；字段由编解码器读写。
 */
public class ConditionData extends ResponseData {
	public String code;
	public String name;
	public String title;
	public int start;
	public int count;
	public String condition1;
	public String condition2;
	public String condition3;
	public String condition4;
	public String condition5;
	public short resultCount;
	public int[] ids;
	public int[] types;
	public String[] codes;
	public String[] names;
	public String[] markets;
	public String[] values;
	public String[] remarks;
	public short[] levels;
	public String[] notes;
	public String businessCode;
	public String subType;
	public String account;
	public int startIndex;
	public String warningIds;
	public String smsFlags;
	public String warningWays;
	public String stockCodes;
	public String priceLimits;
	public String[] directions;
	public int[] channels;
	public String[] times;
	public int[] flags;
	public String[] reserveValues;

	public int[] categories;
	public String[] reserveCodes;
	public ConditionData(String tag) {
		super(tag, 2, 7091, 2, true, false);
	}
}
