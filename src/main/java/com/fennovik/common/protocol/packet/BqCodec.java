/*
 * Writes seven strings from a BqPayload, plus an eighth when the version is positive, and reads
 * one reply string into titlesI.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class BqCodec extends PacketCodec {
	@Override
	protected final byte[] encode(final ResponseData varData) {
		final BqPayload payload = (BqPayload) varData;
		final ByteWriter writer = new ByteWriter();
		writer.writeString(payload.titlesA, false);
		writer.writeString(payload.orderB2, false);
		writer.writeString(payload.titlesC, false);
		writer.writeString(payload.orderD, false);
		writer.writeString(payload.titlesE, false);
		writer.writeString(payload.orderF, false);
		writer.writeString(payload.titlesG, false);
		// orderH2 is included only for versions above zero, so a body holds seven strings at
		// version 0 or below and eight otherwise.
		if (payload.getVersion() > 0) {
			writer.writeString(payload.orderH2, false);
		}
		return writer.toByteArray();
	}

	@Override
	protected final void decode(final ResponseData varData) {
		final BqPayload payload = (BqPayload) varData;
		final ByteReader reader = new ByteReader(payload.getBody());
		// The reply is read as a single string, and decode ignores the version.
		payload.titlesI = reader.readString();
	}
}
