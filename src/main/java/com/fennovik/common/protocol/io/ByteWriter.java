/*
 * Builds a request body in memory with integers written high byte first.
 * ByteArrayOutputStream.write(int) keeps only the low 8 bits of each value, so every method emits
 * exactly its fixed byte count and never range-checks the value.
 */
package com.fennovik.common.protocol.io;

import java.io.ByteArrayOutputStream;

/**
 * 按ByteReader的约定写报文体。
 */
public final class ByteWriter {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	public void writeByte(int v) {
		out.write(v);
	}

	public void writeShort(int v) {
		// For 0x1234 this writes 0x12 and then 0x34. Any bits above the low 16 are dropped
		// silently.
		out.write(v >> 8);
		out.write(v);
	}

	public void writeInt(int v) {
		for (int i = 24; i >= 0; i -= 8) {
			out.write(v >> i);
		}
	}

	public void writeLong(long v) {
		for (int i = 56; i >= 0; i -= 8) {
			// Writes 8 bytes, high byte first.
			out.write((int) (v >> i));
		}
	}

	/**
	 * @param text null写成空串
	 * @param longText true时以4字节长度开头（ByteReader.readText），否则以2字节长度开头（ByteReader.readString）
	 */
	public void writeString(String text, boolean longText) {
		// null and "" both give a zero length and no content bytes, so the reader gets back "".
		byte[] b = text == null ? new byte[0] : text.getBytes(ByteReader.CHARSET);
		if (longText) {
			writeInt(b.length);
		} else {
			writeShort(b.length);
		}
		out.write(b, 0, b.length);
	}

	/** 定长字段：按字节截断或以0补足到length个字节 */
	public void writeFixed(String text, int length) {
		byte[] b = text == null ? new byte[0] : text.getBytes(ByteReader.CHARSET);
		for (int i = 0; i < length; i++) {
			// writeFixed("ab", 4) writes 61 62 00 00, and with length 1 only 61 is written.
			// Truncation counts bytes, so a multi-byte UTF-8 character can be split.
			out.write(i < b.length ? b[i] : 0);
		}
	}

	/** 字符写成1个字节（ByteReader.readCharString） */
	public void writeChar(String text) {
		// Only the low 8 bits of the first char are written, so a char above U+00FF does not read
		// back as the same char.
		writeByte(text == null || text.length() == 0 ? 0 : text.charAt(0));
	}

	public void write(byte v) {
		writeByte(v);
	}

	public void write(short v) {
		writeShort(v);
	}

	public void write(int v) {
		writeInt(v);
	}

	public void write(long v) {
		writeLong(v);
	}

	public void write(String text) {
		writeString(text, false);
	}

	public void write(String text, boolean longText) {
		writeString(text, longText);
	}

	public void write(String text, int length) {
		writeFixed(text, length);
	}

	/** 同writeString(text, false) */
	public void writeValue(String text) {
		writeString(text, false);
	}

	public void put(short v) {
		writeShort(v);
	}

	public void put(int v) {
		writeInt(v);
	}

	public void put(String text) {
		writeString(text, false);
	}

	public void put(String text, boolean longText) {
		writeString(text, longText);
	}

	public void put(String text, int length) {
		writeFixed(text, length);
	}

	public void putByte(byte v) {
		writeByte(v);
	}

	public byte[] toByteArray() {
		return out.toByteArray();
	}

	public byte[] toBytes() {
		return out.toByteArray();
	}
}
