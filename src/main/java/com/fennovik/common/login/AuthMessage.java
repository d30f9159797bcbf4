/*
 * Holds the fields of an authentication reply; its protected constructor gives ResponseData null
 * content and zero or false values.
 */
package com.fennovik.common.login;

import com.fennovik.common.protocol.ResponseData;

/**
 * 认证响应的数据
 */
public class AuthMessage extends ResponseData {

	public short resultCode;

	public String account;

	public String message;

	protected AuthMessage() {
		super(null, (short) 0, (short) 0, 0, false, false);
	}

}
