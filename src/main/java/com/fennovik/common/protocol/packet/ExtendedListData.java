/*
 * Field holder for function 2, subfunction 7069, with fixed version 0. It has header strings,
 * paging values, a short record count and per-row String arrays. Request-side strings and an int
 * limit follow, then more arrays.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7069；字段由编解码器读写。
 */
public class ExtendedListData extends ResponseData {
	public String branchCode;
	public String clientCode;
	public String operatorId;
	public String tradeDate;
	public String market;
	public String exchange;
	/**
	 * pageSize and pageNo are strings, while startIndex and endIndex below are shorts, so paging
	 * is held in two representations.
	 */
	public String pageSize;
	public String pageNo;
	public short startIndex;
	public short endIndex;
	/**
	 * A short capped at 32767. It is independent of the int maxCount declared later.
	 */
	public short recordCount;
	public String[] stockCodes;
	public String[] stockNames;
	public String[] marketCodes;
	public String[] industries;
	public String[] prices;
	public String[] volumes;
	public String[] amounts;
	public String[] buyCodes;
	public String[] sellCodes;
	public String[] priceSteps;
	public String[] lotSizes;
	public String[] tradeTypes;
	public String[] statuses;
	public String[] remarks;
	public String[] tags;
	public String[] extraAs;
	public String[] extraBs;
	public String[] extraCs;
	public String[] extraDs;
	public String[] extraEs;
	public String requestType;
	public String account;
	public String sessionKey;
	public String extraFlag;
	public String queryAccount;
	public String filterCode;
	public String filterType;
	public String startPosition;
	/**
	 * An int, so it is not bound by the 32767 cap of the short counts above.
	 */
	public int maxCount;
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
	public String[] w;
	public String[] x;
	public String[] y;
	public String[] z;
	public String j;

	public ExtendedListData(String tag) {
		super(tag, 2, 7069, 0, true, false);
	}
}
