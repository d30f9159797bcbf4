/*
 * Carries the credentials, a count, and the code, name and market arrays for PositionCodec to
 * write, plus the status and message it reads; the constructor passes 2, 609, 0, true and false to
 * ResponseData.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

public class PositionRequest extends ResponseData {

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

	// ---- 响应字段 ----
	public String status;
	public String message;

	public PositionRequest(String funcName) {
		super(funcName, (short) 2, (short) 609,
				0, true, false);
	}
}
