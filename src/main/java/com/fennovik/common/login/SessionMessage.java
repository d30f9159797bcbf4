/*
 * Carries a timestamp, account and token out, and receives a nickname and email back. The getters
 * expose only the token and email.
 */
package com.fennovik.common.login;

import com.fennovik.common.protocol.ResponseData;

/**
 * 会话消息
 * 
 */
public class SessionMessage extends ResponseData {

	public SessionMessage(String content) {
		super(content, (short) 5, (short) 5, 1, false, false);
	}

	public final String getToken() {
		return token;
	}

	public final String getEmail() {
		return email;
	}

	public long timestamp;

	public String accountId;

	public String token;

	public String nickname;

	public String email;
}
