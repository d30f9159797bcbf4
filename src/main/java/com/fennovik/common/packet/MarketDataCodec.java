/*
 * Encodes a MarketData request header and decodes the response body. The body is a fixed header,
 * then a counted list of items stored in parallel arrays, then an optional trailing string. The
 * packet version, fetched once, decides how many fields each item carries, so the same item count
 * covers rows of different widths across versions.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class MarketDataCodec extends PacketCodec {

	@Override
	protected final byte[] encode(final ResponseData responseData_) {
		MarketData s = (MarketData) responseData_;
		final ByteWriter writer = new ByteWriter();

		writer.writeFixed(s.titlesA, 9);
		writer.write(s.orderB2);
		writer.write(s.titlesC);
		writer.write(s.orderD);
		writer.write(s.titlesE);
		writer.write(s.orderF);

		return writer.toByteArray();

	}

	@Override
	protected final void decode(final ResponseData responseData_) {

		MarketData s = (MarketData) responseData_;

		final ByteReader reader = new ByteReader(s.getBody());
		s.titlesG = reader.readShort();
		s.orderH2 = reader.readShort();
		s.titlesI = reader.readValue();
		s.orderJ2 = reader.readLongString();
		s.titlesK = reader.readInt();
		s.orderL2 = reader.readInt();
		s.titlesM = reader.readInt();
		s.orderN2 = reader.readInt();
		s.titlesO2 = reader.readInt();

		// All item arrays are allocated unconditionally here, so a count of 0 gives empty arrays
		// rather than leaving them unset. Columns that a version does not send stay at 0 or null.
		final short iCount = reader.readShort();
		s.itemCount = iCount;

		s.itemColumn1 = new int[iCount];
		s.itemColumn2 = new int[iCount];
		s.itemColumn3 = new int[iCount];
		s.itemColumn4 = new int[iCount];
		s.itemColumn5 = new int[iCount];
		s.itemColumn6 = new int[iCount];
		s.itemColumn7 = new int[iCount];
		s.itemColumn8 = new int[iCount];
		s.itemColumn9 = new int[iCount];
		s.itemColumn10 = new int[iCount];
		s.itemColumn11 = new int[iCount];
		s.itemColumn12 = new int[iCount];
		s.itemColumn13 = new int[iCount];
		s.itemColumn14 = new int[iCount];
		s.itemColumn15 = new int[iCount];
		s.itemColumn16 = new int[iCount];
		s.itemColumn17 = new int[iCount];
		s.itemColumn18 = new int[iCount];
		s.itemTexts = new String[iCount];
		s.itemV2Values = new int[iCount];
		s.itemV3Flags = new byte[iCount];
		s.itemV4Values = new int[iCount];
		// The version is fetched before the loop and checked for each item. For version 3, an item
		// reads 10 ints, then 8 more ints and a text, then one int, then one byte, and
		// itemV4Values stays 0.
		final int iVersion = s.getVersion();

		for (int index = 0; index < iCount; index++) {
			s.itemColumn1[index] = reader.readInt();
			s.itemColumn2[index] = reader.readInt();
			s.itemColumn3[index] = reader.readInt();
			s.itemColumn4[index] = reader.readInt();
			s.itemColumn5[index] = reader.readInt();
			s.itemColumn6[index] = reader.readInt();
			s.itemColumn7[index] = reader.readInt();
			s.itemColumn8[index] = reader.readInt();
			s.itemColumn9[index] = reader.readInt();
			s.itemColumn10[index] = reader.readInt();
			if (iVersion > 0) {
				s.itemColumn11[index] = reader.readInt();
				s.itemColumn12[index] = reader.readInt();
				s.itemColumn13[index] = reader.readInt();
				s.itemColumn14[index] = reader.readInt();
				s.itemColumn15[index] = reader.readInt();
				s.itemColumn16[index] = reader.readInt();
				s.itemColumn17[index] = reader.readInt();
				s.itemColumn18[index] = reader.readInt();
				s.itemTexts[index] = reader.readText();
			}

			if (iVersion >= 2) {
				s.itemV2Values[index] = reader.readInt();
			}
			if (iVersion >= 3) {
				s.itemV3Flags[index] = reader.readByte();
			}
			if (iVersion >= 4) {
				s.itemV4Values[index] = reader.readInt();
			}
		}

		// v4String comes after all items, so it is read once per packet, not once per item.
		if (iVersion >= 4) {
			s.v4String = reader.readString();
		}
	}
}
