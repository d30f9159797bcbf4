/*
 * A data holder with no logic. The codec sets the public fields and callers read them, so
 * references stay null and numbers stay 0 until decoding sets them.
 */
package com.fennovik.common.login;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号4，子功能号7001；字段由编解码器读写。
 */
public class ChallengeResponseMessage extends ResponseData {
	public String account;
	public String checkCode;
	public String deviceId;
	public String ipAddress;
	public String macAddress;
	public String serviceUrl;
	public int customerNo;
	public int errorCode;
	public String errorMessage;
	public String verifyCode;
	public String challenge;
	public String deviceKey;
	public String answer;
	public String proof;
	public long userId;

	public ChallengeResponseMessage(String tag, int version) {
		// Takes the version from the caller; the function and sub-function numbers are fixed.
		super(tag, 4, 7001, version, true, false);
	}
}
