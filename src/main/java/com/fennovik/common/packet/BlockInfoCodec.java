/*
 * Converts a BlockInfo to and from bytes. encode writes key and label through a ByteWriter. decode
 * walks the response body with a single ByteReader, reading an entry count and then that many
 * entries into BlockInfo's parallel arrays.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class BlockInfoCodec extends PacketCodec {
	@Override
	protected final byte[] encode(final ResponseData responseData_) {
		BlockInfo s = (BlockInfo) responseData_;
		final ByteWriter writer = new ByteWriter();

		writer.writeString(s.key, false);
		writer.writeString(s.label, false);

		return writer.toByteArray();
	}

	@Override
	protected final void decode(final ResponseData responseData_) {
		BlockInfo s = (BlockInfo) responseData_;
		final ByteReader reader = new ByteReader(s.getBody());

		// The count is read first and sizes every array below. A count of 0 yields empty arrays
		// and no entry reads, and a negative count makes the first allocation throw
		// NegativeArraySizeException.
		s.count = reader.readShort();

		s.typeCodes = new short[s.count];
		s.flags = new short[s.count];
		s.names = new String[s.count];
		s.descriptions = new String[s.count];
		s.minValues = new int[s.count];
		s.maxValues = new int[s.count];
		s.openPrices = new int[s.count];
		s.closePrices = new int[s.count];
		s.highPrices = new int[s.count];
		s.lowPrices = new int[s.count];
		s.volumes = new int[s.count];
		s.amounts = new int[s.count];
		s.levels = new byte[s.count];

		s.remarks = new String[s.count];

		// The reader has no field markers, so each entry's fields must be read in exactly this
		// sequence. For a count of 2 the reader passes through typeCodes[0] to remarks[0], then
		// typeCodes[1] to remarks[1].
		for (int index = 0; index < s.count; index++) {
			s.typeCodes[index] = reader.readShort();
			s.flags[index] = reader.readShort();
			s.names[index] = reader.readString();
			s.descriptions[index] = reader.readLongString();
			s.minValues[index] = reader.readInt();
			s.maxValues[index] = reader.readInt();
			s.openPrices[index] = reader.readInt();
			s.closePrices[index] = reader.readInt();
			s.highPrices[index] = reader.readInt();
			s.lowPrices[index] = reader.readInt();
			s.volumes[index] = reader.readInt();
			s.amounts[index] = reader.readInt();
			s.levels[index] = reader.readByte();
			s.remarks[index] = reader.readText();
		}
	}
}
