/*
 * Builds a CaPayload request from its category, account, sessionKey and memo fields. It decodes a
 * reply of rows into twenty parallel string arrays and then exposes five of them under further
 * names. encode first copies the four named fields into the wire fields. Any values already in
 * titlesA, orderB2, titlesC and orderD are therefore replaced before writing.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class CaCodec extends PacketCodec {
	@Override
	protected final byte[] encode(final ResponseData varData) {
		final CaPayload payload = (CaPayload) varData;
		// the intention order query (page 1219) sets the request fields under these names
		payload.titlesA = payload.category;
		payload.orderB2 = payload.account;
		payload.titlesC = payload.sessionKey;
		payload.orderD = payload.memo;
		final ByteWriter writer = new ByteWriter();
		writer.writeString(payload.titlesA, false);
		writer.writeString(payload.orderB2, false);
		writer.writeString(payload.titlesC, false);
		// memo, now in orderD, is sent only for a positive sub-version, so the body holds three or
		// four strings.
		if (payload.getSubVersion() > 0) {
			writer.writeString(payload.orderD, false);
		}
		return writer.toByteArray();
	}

	@Override
	protected final void decode(final ResponseData varData) {
		final CaPayload payload = (CaPayload) varData;
		final ByteReader reader = new ByteReader(payload.getBody());
		// There is no guard on the count here, so a count of zero allocates twenty empty arrays
		// and the loop is skipped.
		int count = payload.titlesE = reader.readShort();
		payload.codes = new String[count];
		payload.names = new String[count];
		payload.kinds = new String[count];
		payload.labels = new String[count];
		payload.marks = new String[count];
		payload.types = new String[count];
		payload.sources = new String[count];
		payload.prices = new String[count];
		payload.dates = new String[count];
		payload.owners = new String[count];
		payload.comments = new String[count];
		payload.extras = new String[count];
		payload.tags = new String[count];
		payload.titlesS2 = new String[count];
		payload.units = new String[count];
		payload.rates = new String[count];
		payload.totals = new String[count];
		payload.limits = new String[count];
		payload.ratios = new String[count];
		payload.titlesK = new String[count];
		
		// Each row reads twenty fields in this order. types, owners, titlesS2, units, totals and
		// limits use readText. Example: 2 rows read 40 fields.
		for (int _n = 0; _n < count; _n++) {
			payload.codes[_n] = reader.readString();
			payload.names[_n] = reader.readString();
			payload.kinds[_n] = reader.readString();
			payload.labels[_n] = reader.readString();
			payload.marks[_n] = reader.readString();
			payload.types[_n] = reader.readText();
			payload.sources[_n] = reader.readString();
			payload.prices[_n] = reader.readString();
			payload.dates[_n] = reader.readString();
			payload.owners[_n] = reader.readText();
			payload.comments[_n] = reader.readString();
			payload.extras[_n] = reader.readString();
			payload.tags[_n] = reader.readString();
			payload.titlesS2[_n] = reader.readText();
			payload.units[_n] = reader.readText();
			payload.rates[_n] = reader.readString();
			payload.totals[_n] = reader.readText();
			payload.limits[_n] = reader.readText();
			payload.ratios[_n] = reader.readString();
			payload.titlesK[_n] = reader.readString();
		}
		// the intention order list (BjzrYxdcxItemClickListener) reads the columns under these names
		payload.stockCodes = payload.names;
		payload.declaredPrices = payload.labels;
		payload.seatNumbers = payload.sources;
		payload.agreementNumbers = payload.tags;
		payload.directions = payload.marks;
	}
}
