/*
 * Holds one decoded configuration message, with one getter that reports the version rather than
 * any field.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7008；字段由编解码器读写。
 */
public class ConfigRecord extends ResponseData {
	public String key;
	public String value;
	public String type;
	public String group;
	public String scope;
	public String flag;
	public String extra;
	public String host;
	public String port;
	public String protocol;
	public String path;
	public String user;
	public String password;
	public String text;
	public String market;
	public String accountId;
	public String branchCode;
	public String clientId;
	public String value1;
	public String sessionKey;
	public String value3;
	public String value4;
	public String value5;
	public String value6;
	public String value7;
	public String value8;
	public String value9;
	public String message;

	public ConfigRecord(String tag) {
		// Passes 2 where other messages pass their version.
		super(tag, 2, 7008, 2, true, false);
	}

	/** 请求版本 */
	public final int extraCount() {
		// Returns getVersion() and counts none of this class's fields, despite its name.
		return getVersion();
	}
}
