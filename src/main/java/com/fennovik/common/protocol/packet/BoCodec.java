/*
 * Encodes a BoPayload request whose length grows with getVersion(), and decodes a reply of four
 * fields into origins, destinations, carriers and comments. Eleven strings are written at every
 * version. Version thresholds then append more, and each tier includes all lower ones. decode does
 * not look at the version.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class BoCodec extends PacketCodec {
	@Override
	protected final byte[] encode(final ResponseData varData) {
		final BoPayload payload = (BoPayload) varData;
		final ByteWriter writer = new ByteWriter();
		writer.writeString(payload.titlesA, false);
		writer.writeString(payload.orderB2, false);
		writer.writeString(payload.titlesC, false);
		writer.writeString(payload.orderD4, false);
		writer.writeString(payload.titlesE, false);
		writer.writeString(payload.orderF, false);
		writer.writeString(payload.titlesG, false);
		writer.writeString(payload.orderH2, false);
		writer.writeString(payload.titlesI, false);
		writer.writeString(payload.orderJ2, false);
		writer.writeString(payload.titlesK, false);
		
		// later fields are only sent from the given version on
		final int version = payload.getVersion();
		// Version 0 or below sends 11 strings and version 1 adds two for 13. Version 2 adds
		// orderN2 for 14, version 3 adds codes for 15, and version 4 or higher adds five more for
		// 20. Example: version 3 writes 15 strings.
		if (version > 0) {
			writer.writeString(payload.orderL2, false);
			writer.writeString(payload.titlesM, false);
		}
		if (version >= 2) {
			writer.writeString(payload.orderN2, false);
		}
		if (version >= 3) {
			writer.writeString(payload.codes, false);
		}
		if (version >= 4) {
			writer.writeString(payload.kinds, false);
			writer.writeString(payload.labels, false);
			writer.writeString(payload.marks, false);
			writer.writeString(payload.titlesS2, false);
			writer.writeString(payload.types, false);
		}
		return writer.toByteArray();
	}

	@Override
	protected final void decode(final ResponseData varData) {
		final BoPayload payload = (BoPayload) varData;
		final ByteReader reader = new ByteReader(payload.getBody());
		// Three strings and then one text value are read in this order, whatever the version.
		payload.origins = reader.readString();
		payload.destinations = reader.readString();
		payload.carriers = reader.readString();
		payload.comments = reader.readText();
	}
}
