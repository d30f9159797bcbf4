/*
 * Field holder for function 2, subfunction 7064. It has numbered leading fields, query and account
 * strings, a short record count, then String arrays. The constructor always passes version 0.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7064；字段由编解码器读写。
 */
public class ColumnList extends ResponseData {
	public String field1;
	public String field2;
	public String field3;
	public String field4;
	public String field5;
	public short field6;
	public String[] field7;
	public String[] field8;
	public String[] field9;
	public String[] field10;
	public String[] field11;
	public String[] field12;
	public String[] field13;
	public String queryType;
	public String flag;
	public String loginUser;
	public String extraFlag;
	public String accountId;
	/**
	 * A short capped at 32767. Nothing here compares it with the lengths of the arrays that
	 * follow.
	 */
	public short recordCount;
	public String[] codes;
	public String[] names;
	public String[] amounts;
	public String[] volumes;
	public String[] rates;
	public String[] column0;
	public String[] currencyType;
	public String[] column2;
	public String[] column3;
	public String[] column4;
	public String[] column5;
	public String[] column6;

	public ColumnList(String tag) {
		super(tag, 2, 7064, 0, true, false);
	}
}
