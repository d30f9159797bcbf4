/*
 * Holds one decoded message. Despite its Request name it extends ResponseData. The codec sets its
 * String fields, which stay null until then.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7017；字段由编解码器读写。
 */
public class OrderRequest extends ResponseData {
	public String accountNo;
	public String password;
	public String branchNo;
	public String operatorNo;
	public String sessionId;
	public String market;
	public String stockCode;
	public String orderPrice;
	public String orderVolume;
	public String direction;
	public String orderType;
	public String priceType;
	public String validity;
	public String shareholderCode;
	public String orderNo;
	public String status;
	public String message;
	public String action;
	public String extraFlag;
	public String sessionKey;
	public String sessionToken;
	public String fundCode;
	public String amount;
	public String typeIndex;
	public String endValue;
	public String startDate;
	public String endDate;
	public String weekCode;
	public String dayText;
	public String purposeIndex;
	public String channel;

	public OrderRequest(String tag) {
		// The version is fixed at 0.
		super(tag, 2, 7017, 0, true, false);
	}
}
