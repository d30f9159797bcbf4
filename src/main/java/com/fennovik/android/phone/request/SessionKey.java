/*
 * getKeyBytes allocates a new 16-byte array on every call, so callers may change it freely.
 */
package com.fennovik.android.phone.request;

import com.fennovik.android.phone.AppSession;

/**
 * 交易报文里带的 16 字节会话密钥: 取启动登录得到的会话密钥的 UTF-8 字节, 不足补 0, 多余截去.
 */
public final class SessionKey {

	private SessionKey() {
	}

	public static byte[] getKeyBytes() {
		byte[] key = new byte[16];
		String sessionKey = AppSession.getSessionKey();
		if (sessionKey != null) {
			byte[] bytes = sessionKey.getBytes(java.nio.charset.StandardCharsets.UTF_8);
			// Example: a 20-byte key keeps its first 16 bytes, and a 5-byte key fills only bytes 0
			// to 4.
			System.arraycopy(bytes, 0, key, 0, Math.min(bytes.length, key.length));
		}
		return key;
	}
}
