/*
 * Sends the menu id, customer level, a start date, an end date and a keyword. Decodes rows of
 * title, source and time.
 */
package com.fennovik.common.protocol.news;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class NewsSearchCodec extends PacketCodec {

	@Override
	protected final byte[] encode(ResponseData request) {
		NewsSearchPacket p = (NewsSearchPacket) request;
		ByteWriter writer = new ByteWriter();
		writer.writeString(p.menuId, false);
		writer.writeString(p.customerLevel, false);
		writer.writeString(p.startDate, false);
		writer.writeString(p.endDate, false);
		writer.writeString(p.keyword, false);
		return writer.toByteArray();
	}

	@Override
	protected final void decode(ResponseData response) {
		NewsSearchPacket p = (NewsSearchPacket) response;
		ByteReader reader = new ByteReader(p.getData());

		p.count = reader.readShort();

		// The arrays are allocated on every decode, unlike the other list codecs here, so a zero
		// count yields empty arrays instead of null or older data.
		p.titles = new String[p.count];
		p.sources = new String[p.count];
		p.times = new String[p.count];

		for (int i = 0; i < p.count; i++) {
			p.titles[i] = reader.readString();
			p.sources[i] = reader.readString();
			// Time is read with readText, while title and source are read with readString.
			p.times[i] = reader.readText();
		}
	}
}
