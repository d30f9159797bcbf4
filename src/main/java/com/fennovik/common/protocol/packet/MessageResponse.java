/*
 * Twenty-one scalar strings for function 2, subfunction 7074, with fixed version 0. getMessage
 * exposes the message field.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7074；字段由编解码器读写。
 */
public class MessageResponse extends ResponseData {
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
	public String accountCode;
	public String stockAccount;
	public String accountType;
	public String clientSessionToken;
	public String exchangeType;
	public String stockCode;
	public String quantity;
	public String price;
	public String sessionToken;
	public String secondSessionToken;
	public String message;

	public MessageResponse(String tag) {
		super(tag, 2, 7074, 0, true, false);
	}

	/** 应答的说明文字 */
	public final String getMessage() {
		// Returns null until the codec or a caller assigns message.
		return message;
	}
}
