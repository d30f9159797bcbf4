/*
 * Holds one decoded account-query message; every field is a String that stays null until the codec
 * sets it.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7006；字段由编解码器读写。
 */
public class AccountQueryResponse extends ResponseData {
	public String requestId;
	public String sessionId;
	public String userName;
	public String password;
	public String accountType;
	public String startDate;
	public String endDate;
	public String pageSize;
	public String nextKey;
	public String lastKey;
	public String market;
	public String accountId;
	public String branchCode;
	public String clientId;
	public String value1;
	public String value2;
	public String sessionKey;
	public String value4;
	/**
	 * The return pair and the error pair are separate fields, and nothing here reconciles them.
	 */
	public String returnCode;
	public String returnMessage;
	public String errorCode;
	public String errorMessage;

	public AccountQueryResponse(String tag, int version) {
		// Version comes from the caller.
		super(tag, 2, 7006, version, true, false);
	}
}
