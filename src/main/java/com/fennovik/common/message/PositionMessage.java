/*
 * Carries one position as flat String fields for function 2, sub-function 7021, with no arrays or
 * counts. The codec fills the fields, and the class only fixes the message numbers.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7021；字段由编解码器读写。
 */
public class PositionMessage extends ResponseData {
	public String accountNo;
	public String stockCode;
	public String stockName;
	public String marketCode;
	public String quantity;
	public String availableQty;
	public String frozenQty;
	public String costPrice;
	public String marketPrice;
	public String marketValue;
	public String profit;
	public String profitRate;
	public String todayProfit;
	public String remark;
	public String market;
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
	public String sessionKey;
	public String value9;
	public String message;

	/**
	 * The version is fixed at 0, since this constructor offers no way to pass another one.
	 */
	public PositionMessage(String tag) {
		super(tag, 2, 7021, 0, true, false);
	}
}
