/*
 * Serializes a BcPayload's eleven request strings and two shorts into a byte array, then parses
 * the reply body back into thirteen parallel string arrays on the same payload object. Both
 * methods cast the ResponseData they receive to BcPayload, so they work only with that type. The
 * reply is a short row count followed by that many rows of thirteen fields each.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class BcCodec extends PacketCodec {
	@Override
	protected final byte[] encode(final ResponseData varData) {
		final BcPayload payload = (BcPayload) varData;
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
		// orderL2 and titlesM follow the strings as shorts, and the order of writes is the layout
		// of the body.
		writer.writeShort(payload.orderL2);
		writer.writeShort(payload.titlesM);
		return writer.toByteArray();
	}

	@Override
	protected final void decode(final ResponseData varData) {
		final BcPayload payload = (BcPayload) varData;
		final ByteReader reader = new ByteReader(payload.getBody());
		// The row count is stored on the payload in orderN2 and is also used as the local loop
		// bound.
		int _count = payload.orderN2 = reader.readShort();
		
		// When the count is zero or negative, no arrays are allocated, the arrays are left as they
		// were, and the loop below does not run.
		if (_count > 0) {
			payload.codes = new String[_count];
			payload.names = new String[_count];
			payload.kinds = new String[_count];
			payload.labels = new String[_count];
			payload.titlesS2 = new String[_count];
			payload.types = new String[_count];
			payload.marks = new String[_count];
			payload.notes = new String[_count];
			payload.sources = new String[_count];
			payload.prices = new String[_count];
			payload.dates = new String[_count];
			payload.ids = new String[_count];
			payload.extras = new String[_count];
		}
		
		// Each row's thirteen fields are read one after another in this fixed order, with kinds
		// and marks using readText and the rest readString. A mismatch with the sender would shift
		// every later field. Example: a count of 2 reads 26 fields.
		for (int _n = 0; _n < _count; _n++) {
			payload.codes[_n] = reader.readString();
			payload.names[_n] = reader.readString();
			payload.kinds[_n] = reader.readText();
			payload.labels[_n] = reader.readString();
			payload.titlesS2[_n] = reader.readString();
			payload.types[_n] = reader.readString();
			payload.marks[_n] = reader.readText();
			payload.notes[_n] = reader.readString();
			payload.sources[_n] = reader.readString();
			payload.prices[_n] = reader.readString();
			payload.dates[_n] = reader.readString();
			payload.ids[_n] = reader.readString();
			payload.extras[_n] = reader.readString();
		}
	}
}
