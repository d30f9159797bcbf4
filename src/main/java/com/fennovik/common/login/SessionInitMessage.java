/*
 * Holds the four strings sent to open a session and the key and secret returned. The constructor
 * forwards its content and fixed values to ResponseData.
 */
package com.fennovik.common.login;

import com.fennovik.common.protocol.ResponseData;

/**
 * 会话初始化请求
 */
public class SessionInitMessage extends ResponseData {

	public SessionInitMessage(String content) {
		super(content, (short) 5, (short) 7, 1, false, true);
	}

	public String accountId;

	public String clientVersion;

	public String channel;

	public String deviceToken;

	public String sessionKey;

	public String sessionSecret;
}
