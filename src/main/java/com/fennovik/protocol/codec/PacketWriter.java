/*
 * Accumulates zero-terminated strings and raw bytes in memory for a packet body; toBytes returns
 * everything written so far.
 */
package com.fennovik.protocol.codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PacketWriter {
	private ByteArrayOutputStream buffer = new ByteArrayOutputStream();

	/**
	 * Uses the platform default charset; null writes only the terminator, which
	 * PacketReader.readString reads back as an empty string.
	 */
	public final void writeString(String value) {
		try {
			if (value != null) {
				this.buffer.write((value == null) ? new byte[0] : value.getBytes());
			}
			this.buffer.write(0);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public final void writeBytes(byte[] bytes) {
		try {
			this.buffer.write(bytes);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public final byte[] toBytes() {
		return this.buffer.toByteArray();
	}
}
