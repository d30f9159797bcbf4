/*
 * Codec for a detail packet: encode writes the query fields, and decode fills row arrays from the
 * answer, one array per column, followed by one trailing string, then exposes them under a second
 * set of field names.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class PairListCodec extends PacketCodec {
	@Override
	protected final void decode(ResponseData r) {
		DetailResponse values = (DetailResponse) r;
		ByteReader br = new ByteReader(values.getData());

		// The row count comes first as a short; a negative count skips allocation and the row
		// loop, leaving the arrays as they were, but the trailing string is still read right after
		// it.
		values.titlesG = br.readShort();
		int version = values.getVersion();

		if (values.titlesG >= 0) {
			values.orderH2 = new String[values.titlesG];
			values.titlesI = new String[values.titlesG];
			values.orderJ2 = new String[values.titlesG];
			values.titlesK = new String[values.titlesG];
			values.orderL2 = new String[values.titlesG];
			values.titlesM = new String[values.titlesG];

			// Columns depend on version: version 0 reads six strings per row, version 1 adds one
			// string, and version 2 or more adds a text, a string and a text on top; with version
			// 1 and two rows that is 14 strings before the trailing one.
			if (version > 0) {
				values.orderN2 = new String[values.titlesG];
			}
			if (version >= 2) {
				values.titlesO2 = new String[values.titlesG];
				values.codeList = new String[values.titlesG];
				values.titlesQ2 = new String[values.titlesG];
			}
			for (int i = 0; i < values.titlesG; i++) {
				values.orderH2[i] = br.readString();
				values.titlesI[i] = br.readString();
				values.orderJ2[i] = br.readString();
				values.titlesK[i] = br.readString();
				values.orderL2[i] = br.readString();
				values.titlesM[i] = br.readString();
				if (version > 0) {
					values.orderN2[i] = br.readString();
				}
				if (version >= 2) {
					values.titlesO2[i] = br.readText();
					values.codeList[i] = br.readString();
					values.titlesQ2[i] = br.readText();
				}
			}

		}
		values.orderR2 = br.readString();
		// the multi-bank fund account pages (ZjgjQueryCallback, ZjhzQueryCallback) read the rows under these names
		values.recordCount = values.count = values.titlesG;
		// The aliases point at the same arrays, not copies, so a change made through one name
		// shows through the other.
		values.accountNos = values.accounts = values.orderH2;
		values.currencies = values.statuses = values.titlesI;
		values.typeCodes = values.titlesM;
		values.mainFlags = values.orderJ2;
		values.subCodes = values.orderL2;
		values.availableAmount = values.orderR2;
	}

	@Override
	protected final byte[] encode(ResponseData request) {
		DetailResponse values = (DetailResponse) request;
		ByteWriter bw = new ByteWriter();
		bw.writeString(values.titlesA, false);
		bw.writeString(values.orderB2, false);
		bw.writeString(values.titlesC, false);
		bw.writeString(values.orderD, false);
		bw.writeString(values.titlesE, false);
		// Versions below 2 send only the first five strings.
		if (values.getVersion() >= 2) {
			bw.writeString(values.orderF, false);
		}
		return bw.toBytes();
	}
}
