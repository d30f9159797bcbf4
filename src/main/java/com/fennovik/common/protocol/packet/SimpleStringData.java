/*
 * Holds one message as flat string fields only, even amount, with no arrays or counts. The
 * constructor fixes version 0 with the numbers 2 and 7083.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7083；字段由编解码器读写。
 */
public class SimpleStringData extends ResponseData {
	public String branchCode;
	public String clientCode;
	public String operatorId;
	public String tradeDate;
	public String market;
	public String exchange;
	public String accountNo;
	public String content;
	public String description;
	public String flag;
	public String account;
	public String sessionKey;
	public String extraFlag;
	public String contractId;
	public String contractNo;
	public String amount;

	public String message;
	public SimpleStringData(String tag) {
		super(tag, 2, 7083, 0, true, false);
	}
}
