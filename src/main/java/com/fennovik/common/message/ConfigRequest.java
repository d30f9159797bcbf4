/*
 * Holds one decoded message. Despite its Request name it extends ResponseData, like its siblings.
 * The codec fills its String fields, which stay null until set.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7009；字段由编解码器读写。
 */
public class ConfigRequest extends ResponseData {
	public String clientVersion;
	public String deviceId;
	public String userId;
	public String language;
	public String platform;
	public String channel;
	public String appVersion;
	public String osVersion;
	public String model;
	public String screenSize;
	public String network;
	public String timezone;
	public String extra;
	public String configData;
	public String configMessage;
	public String message;
	public String requestType;
	public String fundAccount;
	public String branchNo;
	public String operatorNo;
	public String sessionId;
	public String fundCode;
	public String fundCodeText;
	public String weekCode;
	public String cycleType;
	public String periodShare;
	public String dayCode;
	public String startDate;
	public String endDate;

	public ConfigRequest(String tag) {
		// Only the tag varies; the version is fixed at 0.
		super(tag, 2, 7009, 0, true, false);
	}
}
