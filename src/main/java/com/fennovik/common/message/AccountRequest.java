/*
 * Holds the request fields that AccountCodec writes and the status and message it reads back; the
 * constructor passes funcName and the fixed values 2, 602, 0, true and false to ResponseData.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

public class AccountRequest extends ResponseData {

	// ---- 请求字段 ----
	public String accountNo;
	public String password;
	public String branchNo;
	public String operatorNo;
	public String sessionId;

	public short count;
	public String[] codes;
	public String[] names;
	public String[] markets;
	public String[] types;

	// ---- 响应字段 ----
	public String status;
	public String message;
	public AccountRequest(String funcName) {
		super(funcName, (short) 2, (short) 602,
				0, true, false);
	}
}
