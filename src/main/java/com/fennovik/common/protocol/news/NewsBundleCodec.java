/*
 * Sends one code and decodes a two-level list. Each top section carries a name, a text description
 * and a short child count, followed directly by that many child name and description pairs.
 */
package com.fennovik.common.protocol.news;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class NewsBundleCodec extends PacketCodec {

	@Override
	protected final byte[] encode(ResponseData request) {
		NewsBundlePacket p = (NewsBundlePacket) request;
		ByteWriter writer = new ByteWriter();
		writer.writeString(p.code, false);
		return writer.toByteArray();
	}

	@Override
	protected final void decode(ResponseData response) {
		NewsBundlePacket p = (NewsBundlePacket) response;
		ByteReader reader = new ByteReader(p.getData());

		p.count = reader.readShort();

		if (p.count > 0) {
			p.names = new String[p.count];
			p.descriptions = new String[p.count];
			p.childNames = new String[p.count][];
			p.childDescriptions = new String[p.count][];
			// childCount holds the same values as childCounts; this local copy drives the
			// allocation and the inner loop.
			short[] childCount = new short[p.count];
			p.childCounts = new short[p.count];

			for (int i = 0; i < p.count; i++) {
				p.names[i] = reader.readString();
				p.descriptions[i] = reader.readText();
				childCount[i] = reader.readShort();
				p.childCounts[i] = childCount[i];
				// A child count of zero or less leaves that row's child arrays null. With counts 2
				// and 0, childNames[0] has two entries and childNames[1] is null.
				if (childCount[i] > 0) {
					p.childNames[i] = new String[childCount[i]];
					p.childDescriptions[i] = new String[childCount[i]];

					for (int j = 0; j < childCount[i]; j++) {
						p.childNames[i][j] = reader.readString();
						p.childDescriptions[i][j] = reader.readText();
					}
				}
			}
		}
	}
}
