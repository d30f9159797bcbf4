/*
 * Holds the fields of function 2, sub-function 7045, read and written by the codec registered for
 * this class. This packet is built with the encrypt flag set, so encode marks its frame with
 * encrypt byte 1. The request version comes from the caller.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7045；字段由编解码器读写。
 */
public class AccountData extends ResponseData {
	public String branchCode;
	public String clientCode;
	public String operatorId;
	public String tradeDate;
	public String market;
	public String exchange;
	public String pageSize;
	public String pageNo;
	/**
	 * startIndex and endIndex are boxed Short, so they default to null rather than 0, unlike
	 * recordCount.
	 */
	public Short startIndex;
	public Short endIndex;
	public short recordCount;
	public String[] accountNos;
	public String[] accountNames;
	public String[] accountTypes;
	public String[] currencies;
	public String[] statuses;
	public String[] openDates;
	public String[] branches;
	public String[] fundAccounts;
	public String[] subAccountNos;
	public String[] subAccountNames;
	public String[] subAccountStatuses;
	public int rowCount;
	public String[] column0;
	public String[] column1;
	public String[] column2;
	public String[] column3;
	public String[] column4;
	public String[] column5;
	public String[] column6;
	public String[] column7;
	public String[] column8;
	public String[] column9;
	public String[] column10;
	public String[] l;
	public String[] m;
	public String[] n;
	public String[] o;
	public String[] p;
	public String[] q;
	public String[] r;
	public String[] s;
	public String[] t;
	public String[] u;
	public String[] v;
	public String j;
	public String g;
	public String x;

	public String[] stockCodes;
	public String[] stockNames;
	public AccountData(String tag, int version) {
		// The caller's version is used for both request and initial response version. encrypt is
		// true and compress is false.
		super(tag, 2, 7045, version, true, false);
	}
}
