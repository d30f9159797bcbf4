/*
 * Encodes a ForexRecord as five strings, a short count, and count rows of id, label, value and
 * unit, and decodes the reply into remark and source.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class QuoteListCodec extends PacketCodec {

	@Override
	protected final byte[] encode(ResponseData response) {
		ForexRecord record = (ForexRecord) response;
		ByteWriter w = new ByteWriter();
		w.writeString(record.code, false);
		w.writeString(record.name, false);
		w.writeString(record.market, false);
		w.writeString(record.type, false);
		w.writeString(record.title, false);
		w.writeShort(record.count);
		// The number of rows follows record.count, so ids, labels, values and units each need at
		// least that many entries or indexing throws.
		int n = (int) record.count;
		for (int i = 0; i < n; i++) {
			w.writeString(record.ids[i], false);
			w.writeString(record.labels[i], false);
			w.writeString(record.values[i], false);
			w.writeString(record.units[i], false);
		}
		return w.toByteArray();
	}

	@Override
	protected final void decode(ResponseData response) {
		ForexRecord record = (ForexRecord) response;
		// Here r is the reader, not the record.
		ByteReader r = new ByteReader(record.getBody());
		record.remark = r.readString();
		record.source = r.readText();
	}
}
