/*
 * Scalar strings only, for function 2, subfunction 7071. Its constructor always passes version 1,
 * not 0, so getVersion on this message returns 1.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7071；字段由编解码器读写。
 */
public class HeaderTrailer extends ResponseData {
	public String field1;
	public String field2;
	public String field3;
	public String field4;
	public String field5;
	public String field6;
	public String field7;
	public String field8;
	public String field9;
	public String field10;
	public String field11;
	public String field12;
	public String field13;
	public String field14;
	public String accountCode;
	public String stockAccount;
	public String accountType;
	public String clientSessionToken;
	public String exchangeType;
	public String stockCode;
	public String quantity;
	public String price;
	public String sessionTokenFromBlock;
	public String extra1;
	public String extra2;
	public String message;
	public String serialNo;
	public String remark;
	public String n;
	public String m;
	public String l;

	public HeaderTrailer(String tag) {
		// Version is fixed at 1 here, unlike the messages whose single-argument constructors pass
		// 0.
		super(tag, 2, 7071, 1, true, false);
	}
}
