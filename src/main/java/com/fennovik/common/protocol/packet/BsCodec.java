/*
 * Sends eleven strings from a BsPayload, with a twelfth for positive versions, and decodes the
 * reply as a row count followed by rows of twelve or thirteen fields into parallel arrays. The
 * request layout depends on getVersion() and the reply layout on getSubVersion(), and the two are
 * consulted independently.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class BsCodec extends PacketCodec {
	@Override
	protected final byte[] encode(final ResponseData varData) {
		final BsPayload payload = (BsPayload) varData;
		final ByteWriter writer = new ByteWriter();
		writer.writeString(payload.titlesA, false);
		writer.writeString(payload.orderB2, false);
		writer.writeString(payload.titlesC, false);
		writer.writeString(payload.orderD, false);
		writer.writeString(payload.titlesE, false);
		writer.writeString(payload.orderF, false);
		writer.writeString(payload.titlesG, false);
		writer.writeString(payload.orderH2, false);
		writer.writeString(payload.titlesI, false);
		writer.writeString(payload.orderJ2, false);
		writer.writeString(payload.titlesK, false);
		// orderL2 is appended only when getVersion() is above zero.
		if (payload.getVersion() > 0) {
			writer.writeString(payload.orderL2, false);
		}
		return writer.toByteArray();
	}

	@Override
	protected final void decode(final ResponseData varData) {
		final BsPayload payload = (BsPayload) varData;
		final ByteReader reader = new ByteReader(payload.getBody());
		// The row count is kept in titlesM and is also used as the local loop bound.
		int count = payload.titlesM = reader.readShort();
		// A negative count returns before any array is allocated. A count of zero still allocates
		// the twelve arrays, all empty, and skips the loop.
		if (count < 0) return;
		
		payload.orderN2 = new String[count];
		payload.names = new String[count];
		payload.codes = new String[count];
		payload.kinds = new String[count];
		payload.marks = new String[count];
		payload.titlesS2 = new String[count];
		payload.types = new String[count];
		payload.sources = new String[count];
		payload.prices = new String[count];
		payload.dates = new String[count];
		payload.comments = new String[count];
		payload.owners = new String[count];
		
		// the extra column is only present when the sub-version is positive
		final int version = payload.getSubVersion();
		if (version > 0) {
			payload.extras = new String[count];
		}
		
		// Each row reads its fields in this fixed order, with kinds, titlesS2 and comments using
		// readText. Example: 3 rows read 39 fields at sub-version 1 and 36 at sub-version 0.
		for (int _n = 0; _n < count; _n++) {
			payload.orderN2[_n] = reader.readString();
			payload.names[_n] = reader.readString();
			payload.codes[_n] = reader.readString();
			payload.kinds[_n] = reader.readText();
			payload.marks[_n] = reader.readString();
			payload.titlesS2[_n] = reader.readText();
			payload.types[_n] = reader.readString();
			payload.sources[_n] = reader.readString();
			payload.prices[_n] = reader.readString();
			payload.dates[_n] = reader.readString();
			payload.comments[_n] = reader.readText();
			payload.owners[_n] = reader.readString();
			// This test matches the one that allocated extras, so the array is indexed only when
			// it was created.
			if (version > 0) payload.extras[_n] = reader.readString();
		}
	}
}
