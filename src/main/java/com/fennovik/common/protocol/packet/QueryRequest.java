/*
 * Carries one message's values as public fields with no logic: account and stock strings, two
 * boxed Short values, short counts and string arrays. The constructor fixes the numbers 2 and 7076
 * and takes the version from the caller.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7076；字段由编解码器读写。
 */
public class QueryRequest extends ResponseData {
	public String accountType;
	public String account;
	public String password;
	public String branchNo;
	public String sessionId;
	public String marketCode;
	public String stockCode;
	/**
	 * Boxed Short, so it is null until set and can show a missing value, unlike the primitive
	 * counts below, which read 0 until set.
	 */
	public Short startPosition;
	public Short recordLimit;
	public short recordCount;
	public String[] contractTagNames;
	public String[] contractTagStates;
	public String[] orderTagNames;
	public String[] orderTagStates;
	public String[] leaves;
	public String[] remarks;
	public String tradeType;
	public String sessionKey;
	public String clientId;
	public String displayAccount;
	public String market;
	public short count;
	public short position;
	public String[] column0;
	public String[] column1;
	public String[] column2;
	public String[] column3;
	public String[] column4;
	public String[] column5;

	public String[] stockCodes;
	public String[] stockNames;
	public QueryRequest(String tag, int version) {
		super(tag, 2, 7076, version, true, false);
	}
}
