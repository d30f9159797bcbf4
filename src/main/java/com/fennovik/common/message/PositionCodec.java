/*
 * Serializes a PositionRequest as five credential strings, a short count, and code, name and
 * market triples, and decodes the reply into status and message.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class PositionCodec extends PacketCodec {

	@Override
	protected final byte[] encode(ResponseData response) {
		PositionRequest r = (PositionRequest) response;
		ByteWriter w = new ByteWriter();
		w.writeString(r.accountNo, false);
		w.writeString(r.password, false);
		w.writeString(r.branchNo, false);
		w.writeString(r.operatorNo, false);
		w.writeString(r.sessionId, false);
		w.writeShort(r.count);
		// The number of triples written follows codes.length, not count, so names and markets need
		// at least that many entries; count only decides which branch runs.
		if (r.count > 0 && r.codes != null && r.names != null && r.markets != null) {
			for (int i = 0; i < r.codes.length; i++) {
				w.writeString(r.codes[i], false);
				w.writeString(r.names[i], false);
				w.writeString(r.markets[i], false);
			}
		} else {
			// When there are no usable rows, one triple of null strings is still written after the
			// count.
			w.writeString(null, false);
			w.writeString(null, false);
			w.writeString(null, false);
		}
		return w.toByteArray();
	}

	@Override
	protected final void decode(ResponseData response) {
		PositionRequest r = (PositionRequest) response;
		ByteReader rd = new ByteReader(r.getBody());
		r.status = rd.readString();
		r.message = rd.readText();
	}
}
