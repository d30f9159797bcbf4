/*
 * Collects input bytes in an 8-byte buffer and hands each full block to CipherEngine; init sets
 * the engine's direction and key and empties the buffer.
 */
package com.fennovik.protocol.codec.support;

/**
 * 把数据按块送入分组密码（ECB），不足一块的尾部留到doFinal。
 */
public final class CipherBuffer {
	private final CipherEngine engine;
	private final byte[] buf = new byte[CipherEngine.BLOCK_SIZE];
	private int bufOff;

	public CipherBuffer(CipherEngine engine) {
		this.engine = engine;
	}

	public void init(boolean forEncryption, CipherKey key) {
		engine.init(forEncryption, key);
		bufOff = 0;
	}

	/**
	 * @return 写入out的字节数
	 */
	public int processBytes(byte[] in, int inOff, int len, byte[] out) {
		int written = 0;
		for (int i = 0; i < len; i++) {
			buf[bufOff++] = in[inOff + i];
			if (bufOff == buf.length) {
				// Output always starts at out[0] on each call; for example, sending 5 bytes and
				// then 11 bytes returns 0 and then 16, with both blocks written from index 0.
				written += engine.processBlock(buf, 0, out, written);
				bufOff = 0;
			}
		}
		return written;
	}

	/**
	 * 结束处理；剩下不足一块的数据时数据长度有误。
	 */
	public int doFinal(byte[] out, int outOff) {
		if (bufOff != 0) {
			// The buffer is emptied before throwing, so the object can be reused without calling
			// init again, and the engine keeps its key.
			bufOff = 0;
			throw new IllegalStateException("data not block size aligned");
		}
		return 0;
	}
}
