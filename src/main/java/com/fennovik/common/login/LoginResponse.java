/*
 * Holds one decoded login message, plus a few getters over its fields. The codec fills the public
 * fields. The getters keep no state and only return or split a field, so they are meaningful only
 * after decoding. The splitting getters throw NullPointerException while their source field is
 * still null.
 */
package com.fennovik.common.login;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号4，子功能号7002；字段由编解码器读写。
 */
public class LoginResponse extends ResponseData {
	public int requestCode;
	public int requestStatus;
	public String phone;
	public String email;
	public String token;
	public int resultCode;
	public int userStatus;
	public int configVersion;
	public String displayName;
	public String fundAccount;
	public String riskLevel;
	public String riskLevelDesc;
	public String announcement;
	public String customConfig;
	public String loginType;
	public String phoneLoginName;
	public String verifyPhoneNumber;
	public String signature;
	public String smsPort;
	public String smsOperators;
	public String verifyHint;
	public String commKey;
	/**
	 * Declared short, as is extraServerCount, so neither can hold a value above 32767; nothing
	 * here checks them against the arrays that follow.
	 */
	public short serverCount;
	public String[] serverNames;
	public String[] serverConfigs;
	public short extraServerCount;
	public String[] extraServerAddresses;
	public String[] extraServerConfigs;
	public String certificateText;
	public String authToken;
	public String secretKey;
	public String randomKey;
	public String url;
	public String uid;
	public String sessionId;
	public String settings;
	public String[] serverLineNames;
	public String[] serverHosts;
	public String[] serverPorts;
	public int timeoutGuard;
	public String downloadUrl;
	public String remark;
	public String latestVersion;
	public int updateMode;
	public String updateInfo;
	public String versionNumber;
	public int retryCount;
	public byte[] nonce;
	public long userId;
	public String loginName;
	public String subType;
	public String password;
	public String clientVersion;
	public String supplier;
	public String deviceType;
	public String softwareId;
	public String productType;
	public String channelCode;
	public String imei;
	public String imsi;
	public String identityCard;
	public String level;
	public String extra;

	public LoginResponse(String tag, int version) {
		super(tag, 4, 7002, version, true, false);
	}

	/** 应答版本 */
	public final int getPacketVersion() {
		// Delegates to getResponseVersion from ResponseData.
		return getResponseVersion();
	}

	/** 配置串，逗号分隔的key=value */
	public final String getConfigString() {
		return customConfig;
	}

	/** 认证方式 */
	public final String getAuthMode() {
		// Returns loginType, which getServerType also returns, so the two getters always agree.
		return loginType;
	}

	/** 登录类型 */
	public final String getServerType() {
		// Same field as getAuthMode.
		return loginType;
	}

	/** 会话令牌 */
	public final String getSessionToken() {
		return authToken;
	}

	/** 注册短信的号码 */
	public final String[] getServerList() {
		// Splits smsPort on commas. String.split drops trailing empty parts, so "a,b," gives two
		// elements, not three.
		return smsPort.split(",");
	}

	/** 号码所属的运营商 */
	public final String[] getExtraList() {
		// Uses the same comma split on smsOperators, with the same trailing-part rule and the same
		// null behaviour.
		return smsOperators.split(",");
	}

	/** 会话号 */
	public final String getSessionId() {
		return sessionId;
	}
}
