/*
 * Copies the key bytes, so later changes to the caller's array do not affect this key.
 */
package com.fennovik.protocol.codec.support;

/**
 * 分组密码的密钥字节
 */
public final class CipherKey {
	private final byte[] key;

	public CipherKey(byte[] key) {
		this.key = key.clone();
	}

	byte[] getKey() {
		return key;
	}
}
