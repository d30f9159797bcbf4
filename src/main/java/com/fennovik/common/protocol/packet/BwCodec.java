/*
 * Sends seven strings from a BwPayload and decodes the reply as a row count followed by rows of
 * twelve fields into parallel string arrays. Neither method depends on a version.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class BwCodec extends PacketCodec {
	@Override
	protected final byte[] encode(final ResponseData varData) {
		final BwPayload payload = (BwPayload) varData;
		final ByteWriter writer = new ByteWriter();
		writer.writeString(payload.titlesA, false);
		writer.writeString(payload.orderB2, false);
		writer.writeString(payload.titlesC, false);
		writer.writeString(payload.orderD, false);
		writer.writeString(payload.titlesE, false);
		writer.writeString(payload.orderF, false);
		writer.writeString(payload.titlesG, false);
		return writer.toByteArray();
	}

	@Override
	protected final void decode(final ResponseData varData) {
		final BwPayload payload = (BwPayload) varData;
		final ByteReader reader = new ByteReader(payload.getBody());
		// orderH2 keeps the row count read from the first short of the body.
		int count = payload.orderH2 = reader.readShort();
		// A count of zero or below returns early and leaves the arrays as they were.
		if (count <= 0) return;
		
		// All twelve arrays get the same length, so index n across them describes one row.
		payload.titlesI = new String[count];
		payload.orderJ2 = new String[count];
		payload.titlesK = new String[count];
		payload.orderL2 = new String[count];
		payload.titlesM = new String[count];
		payload.orderN2 = new String[count];
		payload.codes = new String[count];
		payload.kinds = new String[count];
		payload.labels = new String[count];
		payload.marks = new String[count];
		payload.titlesS2 = new String[count];
		payload.extras = new String[count];
		
		// In each row, titlesK, titlesS2 and extras are read with readText and the rest with
		// readString, in exactly this order. Example: a count of 4 reads 48 fields.
		for (int _n = 0; _n < count; _n++) {
			payload.titlesI[_n] = reader.readString();
			payload.orderJ2[_n] = reader.readString();
			payload.titlesK[_n] = reader.readText();
			payload.orderL2[_n] = reader.readString();
			payload.titlesM[_n] = reader.readString();
			payload.orderN2[_n] = reader.readString();
			payload.codes[_n] = reader.readString();
			payload.kinds[_n] = reader.readString();
			payload.labels[_n] = reader.readString();
			payload.marks[_n] = reader.readString();
			payload.titlesS2[_n] = reader.readText();
			payload.extras[_n] = reader.readText();
		}
	}
}
