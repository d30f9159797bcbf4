/*
 * Static helpers for reading and writing big-endian 16-bit and 32-bit integers at a byte offset,
 * and for reading bounded, zero-terminated UTF-8 text.
 */
package com.fennovik.protocol.codec.support;

import java.nio.charset.Charset;

/**
 * 帧头字段的读写：整数高字节在前。
 */
public final class ByteUtils {
	private static final Charset CHARSET = Charset.forName("UTF-8");

	/** 最近一次字符串解码的状态，解出字符串后为1 */
	public static int decodeState;

	private ByteUtils() {
	}

	public static short readShort(byte[] data, int offset) {
		// Masking with 0xff stops sign extension, so bytes 0x01,0xff give 511, while 0xff,0xff
		// comes back as -1 after the cast to short.
		return (short) (((data[offset] & 0xff) << 8) | (data[offset + 1] & 0xff));
	}

	public static int readInt(byte[] data, int offset) {
		return ((data[offset] & 0xff) << 24) | ((data[offset + 1] & 0xff) << 16) | ((data[offset + 2] & 0xff) << 8)
				| (data[offset + 3] & 0xff);
	}

	public static void writeShort(byte[] data, int offset, short value) {
		data[offset] = (byte) (value >> 8);
		data[offset + 1] = (byte) value;
	}

	public static void writeInt(byte[] data, int offset, int value) {
		data[offset] = (byte) (value >> 24);
		data[offset + 1] = (byte) (value >> 16);
		data[offset + 2] = (byte) (value >> 8);
		data[offset + 3] = (byte) value;
	}

	/**
	 * 从offset起读最多length个字节的字符串，到第一个0字节为止。
	 */
	public static String readString(byte[] data, int offset, int length) {
		// The end is clamped to the array length and a negative length counts as 0; for example,
		// length 10 at offset 6 of an 8-byte array scans only indexes 6 and 7.
		int end = Math.min(data.length, offset + Math.max(length, 0));
		int stop = offset;
		while (stop < end && data[stop] != 0) {
			stop++;
		}
		return new String(data, offset, stop - offset, CHARSET);
	}
}
