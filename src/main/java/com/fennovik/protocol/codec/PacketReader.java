/*
 * Reads fields in order from a decoded payload, keeping a cursor that each read moves past the
 * bytes it consumed.
 */
package com.fennovik.protocol.codec;

import com.fennovik.protocol.codec.support.ByteUtils;

public final class PacketReader {
	private byte[] data;
	private int position;
	private int length;

	public PacketReader(byte[] data) {
		this.data = data;
		this.position = 0;
		this.length = 0;
	}

	// Reads a zero-terminated string.
	public final String readString() {
		byte[] b = this.data;
		int if_end = this.position;
		int el_end = this.position;
		while (el_end < b.length && b[el_end] != 0) {
			el_end++;
		}
		// The length counts the terminator, so a then b then zero at position 0 returns ab and
		// moves the cursor to 3.
		this.length = (el_end - if_end + 1);
		String str = null;
		byte[] source = this.data;
		int i = this.position;
		int j = this.length;
		int k = source.length - i;
		// At or past the end of the data the result is empty, and the cursor still moves by one.
		if (k <= 0) {
			str = "";
		} else {
			if (j >= k) {
				j = k;
			}
			k = 0;
			while ((k < j) && (source[(i + k)] != 0)) {
				k++;
			}
			if (source != null) {
				str = new String(source, i, k);
				
				ByteUtils.decodeState = 1;
				
			}
		}
		this.position += this.length;
		return str;
	}

	// Reads a string terminated by two zero bytes, scanning two bytes at a time.
	public final String readWideString() {
		byte[] b = this.data;
		int if_end = this.position;
		int el_end = this.position;
		while ((el_end < b.length) && ((b[el_end] != 0) || (b[(el_end + 1)] != 0))) {
			el_end += 2;
		}
		this.length = (el_end - if_end + 1);
		String str = ByteUtils.readString(this.data, this.position, this.length);
		// The cursor skips both zero bytes: from start 0 with zeros at 4 and 5, length is 5 and
		// the new position 6.
		this.position += this.length + 1;
		return str;
	}

	public final int readInt() {
		int i = ByteUtils.readInt(this.data, this.position);
		this.position += 4;
		return i;
	}

	public final short readShort() {
		short i = ByteUtils.readShort(this.data, this.position);
		this.position += 2;
		return i;
	}
}
