/*
 * Holds one quote snapshot for function 2, sub-function 7025 as flat String fields, with no arrays
 * or logic.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7025；字段由编解码器读写。
 */
public class QuoteSnapshotMessage extends ResponseData {
	public String stockCode;
	public String marketCode;
	public String bidPrice;
	public String askPrice;
	public String bidVol;
	public String askVol;
	public String avagePrice;
	public String price;
	public String result;
	public String market;
	public String accountId;
	public String branchCode;
	public String clientId;
	public String value1;
	public String value2;
	public String sessionKey;
	public String value4;
	public String message;

	/**
	 * Passes version 0 and flags true, false.
	 */
	public QuoteSnapshotMessage(String tag) {
		super(tag, 2, 7025, 0, true, false);
	}
}
