/*
 * Encodes a category list request as the menu id then the customer level. Decodes the reply as a
 * short count followed by that many rows of four strings, which fill four parallel arrays on the
 * same packet.
 */
package com.fennovik.common.protocol.news;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class CategoryListCodec extends PacketCodec {

	@Override
	protected final byte[] encode(ResponseData request) {
		CategoryListPacket p = (CategoryListPacket) request;
		ByteWriter writer = new ByteWriter();
		writer.writeString(p.menuId, false);
		writer.writeString(p.customerLevel, false);
		return writer.toByteArray();
	}

	@Override
	protected final void decode(ResponseData response) {
		CategoryListPacket p = (CategoryListPacket) response;
		ByteReader reader = new ByteReader(p.getData());
		p.count = reader.readShort();
		// A count of zero or less leaves all four arrays as they were, so callers must check count
		// before indexing them.
		if (p.count > 0) {
			p.ids = new String[p.count];
			p.codes = new String[p.count];
			p.names = new String[p.count];
			p.descriptions = new String[p.count];
			for (int i = 0; i < p.count; i++) {
				p.ids[i] = reader.readString();
				p.codes[i] = reader.readString();
				p.names[i] = reader.readString();
				p.descriptions[i] = reader.readString();
			}
		}
	}
}
