/*
 * Holds one decoded order-status message; each field is a String that the codec fills and that
 * stays null until set.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7018；字段由编解码器读写。
 */
public class OrderStatusMessage extends ResponseData {
	public String orderId;
	public String accountNo;
	public String stockCode;
	public String stockName;
	public String orderType;
	public String orderPrice;
	public String orderQty;
	public String dealQty;
	public String dealPrice;
	public String orderStatus;
	public String orderTime;
	public String remark;
	public String statusCode;
	public String statusMessage;
	public String market;
	public String accountId;
	public String branchCode;
	public String clientId;
	public String value1;
	public String value2;
	public String value3;
	public String value4;
	public String value5;
	public String sessionKey;
	public String value7;
	public String value8;
	public String message;
	/**
	 * Several code and message fields coexist, and nothing here picks which one a reader should
	 * trust.
	 */
	public String resultCode;
	public String code;
	public String riskMessage;

	public OrderStatusMessage(String tag) {
		// The version is fixed at 0.
		super(tag, 2, 7018, 0, true, false);
	}
}
