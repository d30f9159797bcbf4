/*
 * Encodes nine strings from a BmPayload into a request body and stores the single text value of
 * the reply in orderJ2. Both methods cast their argument to BmPayload.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class BmCodec extends PacketCodec {
	@Override
	protected final byte[] encode(final ResponseData varData) {
		final BmPayload payload = (BmPayload) varData;
		final ByteWriter writer = new ByteWriter();
		writer.writeString(payload.titlesA, false);
		writer.writeString(payload.orderB2, false);
		writer.writeString(payload.titlesC, false);
		writer.writeString(payload.orderD, false);
		writer.writeString(payload.titlesE, false);
		// orderF is the only field here written with the second argument true; every other call
		// passes false.
		writer.writeString(payload.orderF, true);
		writer.writeString(payload.titlesG, false);
		writer.writeString(payload.orderH2, false);
		writer.writeString(payload.titlesI, false);
		return writer.toByteArray();
	}

	@Override
	protected final void decode(final ResponseData varData) {
		final BmPayload payload = (BmPayload) varData;
		final ByteReader reader = new ByteReader(payload.getBody());
		// The reply is read as one readText value, and nothing else is taken from the body.
		payload.orderJ2 = reader.readText();
	}
}
