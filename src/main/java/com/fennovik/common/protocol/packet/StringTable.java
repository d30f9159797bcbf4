/*
 * Holds one message as public fields: four strings, a short field5, string arrays field6 to
 * field23 and further named arrays, account strings and three int counts. The constructor fixes
 * version 0 with the numbers 2 and 7089.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7089；字段由编解码器读写。
 */
public class StringTable extends ResponseData {
	public String field1;
	public String field2;
	public String field3;
	public String field4;
	/**
	 * The only short among the fields, 0 until set. Nothing here ties it, count, size or rowCount
	 * to the length of any array.
	 */
	public short field5;
	public String[] field6;
	public String[] field7;
	public String[] field8;
	public String[] field9;
	public String[] field10;
	public String[] field11;
	public String[] field12;
	public String[] field13;
	public String[] field14;
	public String[] field15;
	public String[] field16;
	public String[] field17;
	public String[] field18;
	public String[] field19;
	public String[] field20;
	public String[] field21;
	public String[] field22;
	public String[] field23;
	public String[] names;
	public String[] shortNames;
	public String[] codes;
	public String[] flags;
	public String[] enabledFlags;
	public String[] openFlags;
	public String[] haltedFlags;
	public String[] holidays;
	public String[] times;
	public String accountCode;
	public String stockAccount;
	public String extraFlag;
	public String clientSessionToken;
	public int count;
	public int size;
	public int rowCount;

	public StringTable(String tag) {
		super(tag, 2, 7089, 0, true, false);
	}
}
