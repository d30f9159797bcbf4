// Stand-in servers' reader of request bodies: the inverse of the app's
// com.fennovik.common.protocol.io.ByteWriter (integers high byte first, strings with a 2-byte
// length, long texts with a 4-byte length, UTF-8).
package stubs;

import java.nio.charset.StandardCharsets;

public final class In {
	private final byte[] data;
	private int pos;

	In(byte[] data) {
		this.data = data == null ? new byte[0] : data;
	}

	/** Bytes not read yet (tells request versions apart: later versions append fields). */
	public int remaining() {
		return data.length - pos;
	}

	public byte readByte() {
		return data[pos++];
	}

	public short readShort() {
		short v = (short) (((data[pos] & 0xff) << 8) | (data[pos + 1] & 0xff));
		pos += 2;
		return v;
	}

	public int readInt() {
		int v = 0;
		for (int i = 0; i < 4; i++) {
			v = (v << 8) | (data[pos++] & 0xff);
		}
		return v;
	}

	public long readLong() {
		long v = 0;
		for (int i = 0; i < 8; i++) {
			v = (v << 8) | (data[pos++] & 0xff);
		}
		return v;
	}

	private String bytes(int n) {
		String s = new String(data, pos, n, StandardCharsets.UTF_8);
		pos += n;
		return s;
	}

	/** ByteWriter.writeString(s, false) / write(String) / put(String). */
	public String readString() {
		return bytes(readShort() & 0xffff);
	}

	/** ByteWriter.writeString(s, true). */
	public String readText() {
		return bytes(readInt());
	}

	/** ByteWriter.writeString(s, longText). */
	public String readString(boolean longText) {
		return longText ? readText() : readString();
	}

	/** ByteWriter.writeFixed(s, length): length bytes, zero padded. */
	public String readFixed(int length) {
		int end = pos;
		while (end < pos + length && data[end] != 0) {
			end++;
		}
		String s = new String(data, pos, end - pos, StandardCharsets.UTF_8);
		pos += length;
		return s;
	}

	/** ByteWriter.writeChar(s): one byte, 0 for none. */
	public String readChar() {
		byte b = readByte();
		return b == 0 ? "" : String.valueOf((char) (b & 0xff));
	}
}
