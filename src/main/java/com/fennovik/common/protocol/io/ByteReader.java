/*
 * Reads a body from front to back with a single cursor, so calls must follow the order in which
 * the codec wrote the fields. Every read checks the remaining length first and throws
 * IndexOutOfBoundsException instead of reading past the end. A null array is treated as empty, so
 * the first read on it throws.
 */
package com.fennovik.common.protocol.io;

import java.nio.charset.Charset;

/**
 * 按报文约定顺序读报文体：整数均为高字节在前，readLong读4字节；
 * 字符串以2字节长度开头，长文本以4字节长度开头，字符以1个字节表示。
 */
public final class ByteReader {
	static final Charset CHARSET = Charset.forName("UTF-8");

	private final byte[] data;
	private int position;

	public ByteReader(byte[] data) {
		this.data = data == null ? new byte[0] : data;
	}

	/**
	 * The n < 0 test catches a negative length taken from the body, such as a 4-byte text length
	 * with its top bit set. The message reports the body length and the end offset that was
	 * needed.
	 */
	private void require(int n) {
		if (n < 0 || position + n > data.length) {
			throw new IndexOutOfBoundsException("packet ends at " + data.length + ", need " + (position + n));
		}
	}

	public byte readByte() {
		require(1);
		return data[position++];
	}

	public short readShort() {
		require(2);
		// Bytes 0x01 0x02 give 258. Bytes 0xFF 0xFE give -2 here, while readUnsignedShort masks
		// that to 65534.
		short v = (short) (((data[position] & 0xff) << 8) | (data[position + 1] & 0xff));
		position += 2;
		return v;
	}

	public int readUnsignedShort() {
		return readShort() & 0xffff;
	}

	public int readInt() {
		require(4);
		int v = 0;
		for (int i = 0; i < 4; i++) {
			v = (v << 8) | (data[position++] & 0xff);
		}
		return v;
	}

	/** 4字节长整数 */
	public int readLong() {
		return readInt();
	}

	private String readBytes(int length) {
		require(length);
		String s = new String(data, position, length, CHARSET);
		position += length;
		return s;
	}

	/** 2字节长度开头的字符串 */
	public String readString() {
		return readBytes(readUnsignedShort());
	}

	/** 4字节长度开头的长文本 */
	public String readText() {
		return readBytes(readInt());
	}

	/** 1个字节表示的字符，0为空串 */
	public String readCharString() {
		byte b = readByte();
		// The byte is masked before the cast, so 0xE9 becomes U+00E9 rather than a negative char.
		// No charset decoding is applied.
		return b == 0 ? "" : String.valueOf((char) (b & 0xff));
	}

	public String readLongString() {
		return readText();
	}

	public String readTextString() {
		return readText();
	}

	public String readName() {
		return readString();
	}

	public String readLabel() {
		return readString();
	}

	public String readCode() {
		return readString();
	}

	public String readValue() {
		return readString();
	}

	public String readFixedString() {
		return readString();
	}

	public String readFlagString() {
		return readString();
	}
}
