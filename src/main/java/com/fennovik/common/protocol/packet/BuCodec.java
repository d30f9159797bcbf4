/*
 * Writes ten strings from a BuPayload as the request. It decodes the reply as a row count followed
 * by rows of 26 fields, or 27 when getSubVersion() is positive, into parallel string arrays.
 * encode does not depend on any version. decode allocates every array first and then fills them
 * row by row, so one array index stands for one reply row.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class BuCodec extends PacketCodec {
	@Override
	protected final byte[] encode(final ResponseData varData) {
		final BuPayload payload = (BuPayload) varData;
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
		return writer.toByteArray();
	}

	@Override
	protected final void decode(final ResponseData varData) {
		final BuPayload payload = (BuPayload) varData;
		final ByteReader reader = new ByteReader(payload.getBody());
		// The row count is kept in titlesK and is also used as the local loop bound.
		int count = payload.titlesK = reader.readShort();
		// The sub-version is read once and used both to size aliases and to decide whether each
		// row carries a 27th field.
		int version = payload.getSubVersion();
		// A count of zero or below returns with no arrays allocated, and the arrays are left as
		// they were.
		if (count <= 0) return;
		
		payload.orderL2 = new String[count];
		payload.titlesM = new String[count];
		payload.orderN2 = new String[count];
		payload.codes = new String[count];
		payload.kinds = new String[count];
		payload.labels = new String[count];
		payload.marks = new String[count];
		payload.titlesS2 = new String[count];
		payload.types = new String[count];
		payload.sources = new String[count];
		payload.prices = new String[count];
		payload.dates = new String[count];
		payload.comments = new String[count];
		payload.owners = new String[count];
		payload.extras = new String[count];
		payload.units = new String[count];
		payload.rates = new String[count];
		payload.totals = new String[count];
		payload.limits = new String[count];
		payload.ratios = new String[count];
		payload.shares = new String[count];
		payload.weights = new String[count];
		payload.scores = new String[count];
		payload.tips = new String[count];
		payload.hints = new String[count];
		payload.tokens = new String[count];
		// aliases is allocated only for a positive sub-version and is left as it was otherwise.
		if (version > 0) payload.aliases = new String[count];
		
		// Fields are read in the fixed row order. marks, owners, tips, hints and tokens use
		// readText, and all the others use readString. Example: 2 rows read 52 fields at
		// sub-version 0 and 54 at sub-version 1.
		for (int _n = 0; _n < count; _n++) {
			payload.orderL2[_n] = reader.readString();
			payload.titlesM[_n] = reader.readString();
			payload.orderN2[_n] = reader.readString();
			payload.codes[_n] = reader.readString();
			payload.kinds[_n] = reader.readString();
			payload.labels[_n] = reader.readString();
			payload.marks[_n] = reader.readText();
			payload.titlesS2[_n] = reader.readString();
			payload.types[_n] = reader.readString();
			payload.sources[_n] = reader.readString();
			payload.prices[_n] = reader.readString();
			payload.dates[_n] = reader.readString();
			payload.comments[_n] = reader.readString();
			payload.owners[_n] = reader.readText();
			payload.extras[_n] = reader.readString();
			payload.units[_n] = reader.readString();
			payload.rates[_n] = reader.readString();
			payload.totals[_n] = reader.readString();
			payload.limits[_n] = reader.readString();
			payload.ratios[_n] = reader.readString();
			payload.shares[_n] = reader.readString();
			payload.weights[_n] = reader.readString();
			payload.scores[_n] = reader.readString();
			payload.tips[_n] = reader.readText();
			payload.hints[_n] = reader.readText();
			payload.tokens[_n] = reader.readText();
			// This uses the same version test as the allocation above, so aliases is indexed only
			// when it was created.
			if (version > 0) payload.aliases[_n] = reader.readString();
		}
	}
}
