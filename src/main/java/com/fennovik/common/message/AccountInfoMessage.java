/*
 * Holds one decoded account-information message. The codec fills the public fields, and unset
 * references stay null. Scalar fields and several groups of parallel arrays sit side by side, and
 * each group has its own count field. Nothing in the class keeps a count and its arrays in step.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7005；字段由编解码器读写。
 */
public class AccountInfoMessage extends ResponseData {
	public String accountNo;
	public String accountName;
	public String branchCode;
	public String clientType;
	public String currency;
	public String accountStatus;
	public String openDate;
	public String closeDate;
	public String riskLevel;
	public String phone;
	public String email;
	public String address;
	public String holderName;
	public String holderId;
	public String holderType;
	public String holderStatus;
	public String joinDate;
	public String lastTradeDate;
	/**
	 * Each short count here (bankCount, fundCount, stockCount, bondCount, cashCount) is separate
	 * from its arrays and is never compared with their lengths. As a short, none can exceed 32767.
	 */
	public short bankCount;
	public String[] bankNames;
	public String[] bankValues;
	public short fundCount;
	public String[] fundCodes;
	public String[] fundValues;
	public short stockCount;
	public String[] stockCodes;
	public String[] stockNames;
	public short bondCount;
	public String[] bondCodes;
	public String[] bondNames;
	public short cashCount;
	public String[] cashTypes;
	public String[] cashValues;
	public String remark;
	public String createTime;
	public String updateTime;
	public String market;
	public String accountId;
	public String clientId;
	public String value1;
	public String value2;
	public String value3;
	public String value4;
	public String value5;
	public String value6;
	public String value7;
	public String value8;
	public String infoR;
	public String infoQ;
	public String fundName;
	public String fundShare;
	public String[] accountNames;
	public String[] modeNames;
	public String[] cycleNames;
	public String fundCode;
	public String fundCompany;
	public String[] modeCodes;
	public String[] accountCodes;
	public String[] periodList;
	public String[] typeList;
	/**
	 * Amounts, rates and prices are Strings, so any arithmetic needs parsing first.
	 */
	public String amount;
	public String rate;
	public String chargeMode;
	public String price;
	public String[] accounts;
	public String fundType;
	public String relatedCode;
	public String stockAccount;
	public String quantity;
	public String marketType;
	public String tradeCode;
	public String secondCode;
	public String fee;
	public String code;
	public String firstAccount;
	public String secondAccount;
	public String targetAccount;

	public String[] weekCodes;
	public String[] dayCodes;
	public AccountInfoMessage(String tag, int version) {
		// Passes the caller's version on, where several sibling messages fix it at 0.
		super(tag, 2, 7005, version, true, false);
	}
}
