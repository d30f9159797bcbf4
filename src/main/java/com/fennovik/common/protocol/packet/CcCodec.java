/*
 * Encodes a CcPayload request of nine strings, extended according to getVersion(), and reads two
 * reply strings into labels and marks.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class CcCodec extends PacketCodec {
	@Override
	protected final byte[] encode(final ResponseData varData) {
		final CcPayload payload = (CcPayload) varData;
		final ByteWriter writer = new ByteWriter();
		writer.writeString(payload.titlesA, false);
		writer.writeString(payload.orderB2, false);
		writer.writeString(payload.titlesC, false);
		writer.writeString(payload.orderD, false);
		writer.writeString(payload.titlesE, false);
		writer.writeString(payload.orderF, false);
		writer.writeString(payload.titlesG, false);
		// orderH2 is the only field written with the second argument true.
		writer.writeString(payload.orderH2, true);
		writer.writeString(payload.titlesI, false);
		
		final int version = payload.getVersion();
		// Version 1 adds three strings for 12 in all, version 2 or higher adds four more for 16,
		// and version 0 or below sends nine.
		if (version > 0) {
			writer.writeString(payload.orderJ2, false);
			writer.writeString(payload.titlesK, false);
			writer.writeString(payload.orderL2, false);
		}
		if (version >= 2) {
			writer.writeString(payload.titlesM, false);
			writer.writeString(payload.orderN2, false);
			writer.writeString(payload.codes, false);
			writer.writeString(payload.kinds, false);
		}
		return writer.toByteArray();
	}

	@Override
	protected final void decode(final ResponseData varData) {
		final CcPayload payload = (CcPayload) varData;
		final ByteReader reader = new ByteReader(payload.getBody());
		// Two strings are read in order, and decode ignores the version.
		payload.labels = reader.readString();
		payload.marks = reader.readString();
	}
}
