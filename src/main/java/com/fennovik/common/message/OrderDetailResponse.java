/*
 * Holds one decoded order-detail message; all fields are Strings set by the codec and null until
 * then.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7015；字段由编解码器读写。
 */
public class OrderDetailResponse extends ResponseData {
	public String accountNo;
	public String branchNo;
	public String operatorNo;
	public String sessionId;
	public String orderNo;
	public String stockCode;
	public String stockName;
	public String market;
	public String direction;
	/**
	 * Prices and volumes are Strings, so they must be parsed before comparing or adding.
	 */
	public String orderPrice;
	public String orderVolume;
	public String dealVolume;
	public String orderStatus;
	public String orderTime;
	public String dealPrice;
	public String remark;
	public String accountId;
	public String branchCode;
	public String clientId;
	public String value1;
	public String value2;
	public String value3;
	public String value4;
	public String value5;
	public String value6;
	public String value7;
	public String value8;
	public String value9;
	public String sessionKey;
	public String resultText;
	public String status;
	public String message;
	public String errorInfo;

	public OrderDetailResponse(String tag) {
		// Version fixed at 0; only the tag is passed in.
		super(tag, 2, 7015, 0, true, false);
	}
}
