/*
 * Holds the session, user and password sent at login, and the result code and message that the
 * codec fills from the reply.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 登录请求报文
 */
public class LoginMessage extends ResponseData
{
	public String sessionKey;
	public String userId;
	public String password;
	public String resultCode;
	public String resultMessage;

	public LoginMessage(String sid)
	{
		super(sid, (short) 2, (short) 500, 0, true, false);
	}
}
