/*
 * Holds one trade-account record for function 2, sub-function 7030 as flat String fields, with no
 * arrays or logic.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7030；字段由编解码器读写。
 */
public class TradeAccountRecord extends ResponseData {
	public String accountId;
	public String accountName;
	public String branchCode;
	public String clientId;
	public String accountType;
	public String currency;
	public String openDate;
	public String closeDate;
	public String status;
	public String remark;
	public String token;
	public String tokenText;
	public String summary;
	public String detail;
	public String operType;
	public String account;
	public String extraFlag;
	public String sessionKey;
	public String productCode;
	public String amount;
	public String companyCode;
	public String blDeadline;
	public String ztDeadline;
	public String clientInfo;

	/**
	 * Passes version 0 and flags true, false.
	 */
	public TradeAccountRecord(String tag) {
		super(tag, 2, 7030, 0, true, false);
	}
}
