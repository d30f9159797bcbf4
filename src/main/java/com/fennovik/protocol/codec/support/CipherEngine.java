/*
 * init splits the 16-byte key into four big-endian ints and records the direction; processBlock
 * then runs the rounds on one 8-byte block, writes the 8 result bytes to out and returns 8.
 */
package com.fennovik.protocol.codec.support;

/**
 * 8字节分组、16字节密钥的TEA分组密码（32轮，高字节在前）。
 */
public final class CipherEngine {
	static final int BLOCK_SIZE = 8;
	private static final int DELTA = 0x9E3779B9;
	private static final int ROUNDS = 32;

	private int k0, k1, k2, k3;
	private boolean forEncryption;

	public void init(boolean forEncryption, CipherKey key) {
		byte[] k = key.getKey();
		if (k.length != 16) {
			throw new IllegalArgumentException("key must be 16 bytes");
		}
		this.forEncryption = forEncryption;
		k0 = ByteUtils.readInt(k, 0);
		k1 = ByteUtils.readInt(k, 4);
		k2 = ByteUtils.readInt(k, 8);
		k3 = ByteUtils.readInt(k, 12);
	}

	public int processBlock(byte[] in, int inOff, byte[] out, int outOff) {
		// Both halves are read before anything is written, so in and out may be the same array at
		// the same offset.
		int v0 = ByteUtils.readInt(in, inOff);
		int v1 = ByteUtils.readInt(in, inOff + 4);
		if (forEncryption) {
			int sum = 0;
			for (int i = 0; i < ROUNDS; i++) {
				sum += DELTA;
				v0 += ((v1 << 4) + k0) ^ (v1 + sum) ^ ((v1 >>> 5) + k1);
				v1 += ((v0 << 4) + k2) ^ (v0 + sum) ^ ((v0 >>> 5) + k3);
			}
		} else {
			// Decryption starts from the sum that encryption ends with, DELTA times 32 wrapped in
			// int arithmetic, and undoes the two half-steps in reverse order.
			int sum = DELTA * ROUNDS;
			for (int i = 0; i < ROUNDS; i++) {
				v1 -= ((v0 << 4) + k2) ^ (v0 + sum) ^ ((v0 >>> 5) + k3);
				v0 -= ((v1 << 4) + k0) ^ (v1 + sum) ^ ((v1 >>> 5) + k1);
				sum -= DELTA;
			}
		}
		ByteUtils.writeInt(out, outOff, v0);
		ByteUtils.writeInt(out, outOff + 4, v1);
		return BLOCK_SIZE;
	}
}
