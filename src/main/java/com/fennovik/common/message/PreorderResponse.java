/*
 * Holds a pre-order reply for function 2, sub-function 7022 as flat String fields that the codec
 * fills. It has no arrays and no logic.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7022；字段由编解码器读写。
 */
public class PreorderResponse extends ResponseData {
	public String accountId;
	public String orderId;
	public String stockCode;
	public String direction;
	public String price;
	public String quantity;
	public String orderType;
	public String remark;
	public String channel;
	public String preorderNo;
	public String preorderText;
	public String market;
	public String branchCode;
	public String clientId;
	public String value1;
	public String value2;
	public String value3;
	public String value4;
	public String sessionKey;
	public String status;
	public String message;

	/**
	 * Passes version 0 and flags true, false along with the message numbers.
	 */
	public PreorderResponse(String tag) {
		super(tag, 2, 7022, 0, true, false);
	}
}
