/*
 * Encodes a ByPayload whose request grows with getSubVersion(), and decodes two or three reply
 * fields, with the same sub-version deciding whether the third is present.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class ByCodec extends PacketCodec {
	@Override
	protected final byte[] encode(final ResponseData varData) {
		final ByPayload payload = (ByPayload) varData;
		final ByteWriter writer = new ByteWriter();
		writer.writeString(payload.titlesA, false);
		writer.writeString(payload.orderB2, false);
		writer.writeString(payload.titlesC, false);
		writer.writeString(payload.orderD, false);
		writer.writeString(payload.titlesE, false);
		
		final int version = payload.getSubVersion();
		// A sub-version of 0 or below sends five strings, 1 sends six, and 2 or more sends eight.
		if (version > 0) {
			writer.writeString(payload.orderF, false);
		}
		if (version >= 2) {
			writer.writeString(payload.titlesG, false);
			writer.writeString(payload.orderH2, false);
		}
		return writer.toByteArray();
	}

	@Override
	protected final void decode(final ResponseData varData) {
		final ByPayload payload = (ByPayload) varData;
		final ByteReader reader = new ByteReader(payload.getBody());
		payload.titlesI = reader.readString();
		payload.orderJ2 = reader.readString();
		// A positive sub-version adds the text field titlesK after the two strings, so encode and
		// decode agree on the same version check.
		if (payload.getSubVersion() > 0) {
			payload.titlesK = reader.readText();
		}
	}
}
