/*
 * Holds one message as public fields: two short counts, each followed by its string arrays, scalar
 * strings between them, an int flag and two more arrays. The caller supplies the version, and the
 * numbers 2 and 7080 are fixed.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7080；字段由编解码器读写。
 */
public class SecurityExtra extends ResponseData {
	public String accountType;
	public String account;
	public String password;
	public String branchNo;
	public String sessionId;
	public String marketCode;
	public String stockCode;
	/**
	 * itemCount and marginCount are independent shorts, and nothing here checks them against the
	 * lengths of the item or margin arrays.
	 */
	public short itemCount;
	public String[] itemCodes;
	public String[] itemAmounts;
	public String remark;
	public short marginCount;
	public String[] marginCodes;
	public String[] marginNames;
	public String[] marginTypes;
	public String[] marginAmounts;
	public String[] marginPrices;
	public String[] marginRatios;
	public String[] marginDeposits;
	public String[] marginDirections;
	public String[] marginDates;
	public String bargainState;
	public String accountCode;
	public String stockAccount;
	public String exchangeType;
	public String extra1;
	public String extra2;
	public int returnStockCodeFlag;
	public String[] tokenList;
	public String[] idList;
	public String clientSessionToken;
	public String resultMessage;
	public String message;

	public SecurityExtra(String tag, int version) {
		super(tag, 2, 7080, version, true, false);
	}
}
