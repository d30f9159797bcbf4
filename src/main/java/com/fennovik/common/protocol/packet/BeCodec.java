/*
 * Writes fourteen strings from a BePayload as the request body and reads the reply as a single
 * text value into payload.text. Both methods cast their argument to BePayload; encode touches only
 * the request fields and decode only text.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class BeCodec extends PacketCodec {
	@Override
	protected final byte[] encode(final ResponseData varData) {
		final BePayload payload = (BePayload) varData;
		final ByteWriter writer = new ByteWriter();
		// Every field is written with the second argument false, and the fixed order of the calls
		// forms the body layout.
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
		writer.writeString(payload.orderL2, false);
		writer.writeString(payload.titlesM, false);
		writer.writeString(payload.orderN2, false);
		return writer.toByteArray();
	}

	@Override
	protected final void decode(final ResponseData varData) {
		final BePayload payload = (BePayload) varData;
		final ByteReader reader = new ByteReader(payload.getBody());
		// The whole reply is taken by one readText call, and any bytes after that value are not
		// read.
		payload.text = reader.readText();
	}
}
