/*
 * Holds one decoded fund-information message; every field is a String that the codec sets and that
 * stays null until then.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7011；字段由编解码器读写。
 */
public class FundInfoMessage extends ResponseData {
	public String fundCode;
	public String fundName;
	public String fundType;
	public String fundManager;
	public String netValue;
	public String accumulatedValue;
	public String dailyGrowth;
	public String rating;
	public String riskLevel;
	public String establishDate;
	public String fundStatus;
	public String fundRemark;
	public String market;
	public String accountId;
	public String branchCode;
	public String clientId;
	public String sessionKey;
	public String value2;
	public String value3;
	public String value4;
	public String value5;
	public String value6;
	/**
	 * resultCode/resultMessage and code/message are separate pairs, and nothing here chooses
	 * between them.
	 */
	public String resultCode;
	public String resultMessage;
	public String orderNo;
	public String resultText;
	public String code;
	public String message;

	public FundInfoMessage(String tag) {
		// The version is fixed at 0.
		super(tag, 2, 7011, 0, true, false);
	}
}
