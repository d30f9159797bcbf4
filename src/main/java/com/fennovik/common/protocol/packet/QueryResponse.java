/*
 * Holds one message's values as scalar string fields only, with no arrays or counts, and each is
 * null until assigned. The constructor always passes version 0 with the numbers 2 and 7077, so
 * unlike QueryRequest the caller cannot choose a version.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7077；字段由编解码器读写。
 */
public class QueryResponse extends ResponseData {
	public String accountType;
	public String account;
	public String password;
	public String branchNo;
	public String sessionId;
	public String marketCode;
	public String stockCode;
	public String startDate;
	public String endDate;
	public String currencyCode;
	public String currencyName;
	public String accountCode;
	public String stockAccount;
	public String clientSessionToken;
	public String exchangeType;
	public String sessionTokenFromBlock;
	public String extra1;
	public String extra2;
	public String currentCode;
	public String description;
	public String bankNumber;
	public String fundNumber;
	public String bankHint;
	public String extraInfo;

	public QueryResponse(String tag) {
		super(tag, 2, 7077, 0, true, false);
	}
}
