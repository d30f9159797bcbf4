/*
 * Serializes an AccountRequest as five credential strings, a short row count and that many
 * four-string rows, and parses the reply body into status and message.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class AccountCodec extends PacketCodec {

	@Override
	protected final byte[] encode(ResponseData response) {
		AccountRequest r = (AccountRequest) response;
		ByteWriter w = new ByteWriter();
		w.writeString(r.accountNo, false);
		w.writeString(r.password, false);
		w.writeString(r.branchNo, false);
		w.writeString(r.operatorNo, false);
		w.writeString(r.sessionId, false);
		w.writeShort(r.count);
		// The number of rows written follows count, not array length, so codes, names, markets and
		// types each need at least count entries or indexing throws
		// ArrayIndexOutOfBoundsException.
		int n = (int) r.count;
		for (int i = 0; i < n; i++) {
			w.writeString(r.codes[i], false);
			w.writeString(r.names[i], false);
			w.writeString(r.markets[i], false);
			w.writeString(r.types[i], false);
		}
		return w.toByteArray();
	}

	@Override
	protected final void decode(ResponseData response) {
		AccountRequest r = (AccountRequest) response;
		ByteReader rd = new ByteReader(r.getBody());
		r.status = rd.readString();
		r.message = rd.readText();
	}
}
