/*
 * Inflates a whole zlib stream into a new byte array in 1 KB chunks, turns format errors and
 * truncation into IllegalArgumentException, and always releases the Inflater.
 */
package com.fennovik.protocol.codec.support;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * 解压帧标志要求解压的报文体（zlib）。
 */
public final class PayloadDecoder {
	private PayloadDecoder() {
	}

	public static byte[] decode(byte[] data) {
		Inflater inflater = new Inflater();
		inflater.setInput(data);
		ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2);
		byte[] chunk = new byte[1024];
		try {
			while (!inflater.finished()) {
				int n = inflater.inflate(chunk);
				// Without this check, a truncated stream would keep returning 0 and the loop would
				// never end.
				if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
					throw new IllegalArgumentException("truncated compressed payload");
				}
				out.write(chunk, 0, n);
			}
		} catch (DataFormatException e) {
			throw new IllegalArgumentException(e);
		} finally {
			inflater.end();
		}
		return out.toByteArray();
	}
}
