/*
 * Builds a BgPayload request of five strings and two shorts, and reads a reply of three values
 * back onto the same payload. Both methods cast their argument to BgPayload.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class BgCodec extends PacketCodec {
	@Override
	protected final byte[] encode(final ResponseData varData) {
		final BgPayload payload = (BgPayload) varData;
		final ByteWriter writer = new ByteWriter();
		writer.writeString(payload.titlesA, false);
		writer.writeString(payload.orderB2, false);
		writer.writeString(payload.titlesC, false);
		writer.writeString(payload.orderD, false);
		writer.writeString(payload.titlesE, false);
		// orderF and titlesG are written as shorts after the strings, not as strings.
		writer.writeShort(payload.orderF);
		writer.writeShort(payload.titlesG);
		return writer.toByteArray();
	}

	@Override
	protected final void decode(final ResponseData varData) {
		final BgPayload payload = (BgPayload) varData;
		final ByteReader reader = new ByteReader(payload.getBody());
		// Reply fields are read in order as a string, a text value and another string; only
		// titlesI uses readText.
		payload.orderH2 = reader.readString();
		payload.titlesI = reader.readText();
		payload.orderJ2 = reader.readString();
	}
}
