/*
 * Sends the menu id, customer level and a title. Decodes a short count followed by rows of id,
 * name, url and date into four parallel arrays.
 */
package com.fennovik.common.protocol.news;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class NewsRankCodec extends PacketCodec {

	@Override
	protected final byte[] encode(ResponseData request) {
		NewsRankPacket p = (NewsRankPacket) request;
		ByteWriter writer = new ByteWriter();
		writer.writeString(p.menuId, false);
		writer.writeString(p.customerLevel, false);
		writer.writeString(p.title, false);
		return writer.toByteArray();
	}

	@Override
	protected final void decode(ResponseData response) {
		NewsRankPacket p = (NewsRankPacket) response;
		ByteReader reader = new ByteReader(p.getData());
		p.count = reader.readShort();
		// A count of zero or less leaves the arrays as they were. Names and dates use readText
		// while ids and urls use readString, so the read order must match the reply.
		if (p.count > 0) {
			p.ids = new String[p.count];
			p.names = new String[p.count];
			p.urls = new String[p.count];
			p.dates = new String[p.count];
			for (int i = 0; i < p.count; i++) {
				p.ids[i] = reader.readString();
				p.names[i] = reader.readText();
				p.urls[i] = reader.readString();
				p.dates[i] = reader.readText();
			}
		}
	}
}
