/*
 * Turns a QuoteDetailPacket request header into bytes and fills the packet from its response body.
 * Decoding first reads a fixed header of fifteen values. From version 1 it reads two ints and a
 * counted entry table, from version 3 a block of 28 ints and a flag, and from version 4 a trailing
 * group mixing ints, strings and a text. Version thresholds also widen each entry row, at version
 * 2 and again at version 5.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;
import com.fennovik.common.protocol.quote.QuoteDetailPacket;

/**
 * Reads and writes the QuoteDetailPacket body. Reads must stay in wire order, because each field starts
 * where the previous one ended.
 */
public final class QuoteDetailCodec extends PacketCodec {

	@Override
	protected final byte[] encode(final ResponseData responseData_) {
		QuoteDetailPacket quoteDetail = (QuoteDetailPacket) responseData_;
		ByteWriter writer = new ByteWriter();
		// titlesA is written through writeFixed with 9 as the second argument, and titlesC goes
		// through writeValue rather than the plain write overload.
		writer.writeFixed(quoteDetail.titlesA, 9);
		writer.write(quoteDetail.orderB2);
		writer.writeValue(quoteDetail.titlesC);
		writer.write(quoteDetail.orderD);
		writer.write(quoteDetail.titlesE);
		return writer.toByteArray();
	}

	@Override
	protected final void decode(final ResponseData responseData_) {
		QuoteDetailPacket quoteDetail = (QuoteDetailPacket) responseData_;
		ByteReader reader = new ByteReader(quoteDetail.getBody());

		quoteDetail.orderF = reader.readShort();
		quoteDetail.titlesG = reader.readShort();
		quoteDetail.orderH2 = reader.readInt();
		quoteDetail.titlesI = reader.readValue();
		quoteDetail.orderJ2 = reader.readLongString();
		quoteDetail.titlesK = reader.readInt();
		quoteDetail.orderL2 = reader.readInt();
		quoteDetail.titlesM = reader.readInt();
		quoteDetail.orderN2 = reader.readInt();
		quoteDetail.titlesO2 = reader.readInt();
		quoteDetail.headerMiddle = reader.readInt();
		quoteDetail.titlesQ2 = reader.readInt();
		quoteDetail.orderR2 = reader.readInt();
		quoteDetail.titlesS2 = reader.readInt();
		quoteDetail.headerLast = reader.readInt();

		// the remaining fields depend on the packet version
		final int version = quoteDetail.getVersion();
		// For version 0 nothing past headerLast is read, so this block, the v3 block and the v4
		// block are all skipped and their fields keep their prior values.
		if (version > 0) {
			quoteDetail.listInfoFirst = reader.readInt();
			quoteDetail.listInfoSecond = reader.readInt();
			final short entryCount = reader.readShort();
			quoteDetail.entryCount = entryCount;
			// The arrays are created only for a positive count. With 0 or less the loop below runs
			// no times, so the unallocated arrays are never indexed.
			if (entryCount > 0) {
				quoteDetail.entryColumn1 = new int[entryCount];
				quoteDetail.entryColumn2 = new int[entryCount];
				quoteDetail.entryColumn3 = new int[entryCount];
				quoteDetail.entryColumn4 = new int[entryCount];
				quoteDetail.entryColumn5 = new int[entryCount];
				quoteDetail.entryColumn6 = new int[entryCount];
				quoteDetail.entryTexts = new String[entryCount];
				quoteDetail.entryV2Values = new int[entryCount];
				quoteDetail.entryV5Values = new int[entryCount];
			}
			for (int index = 0; index < entryCount; index++) {
				quoteDetail.entryColumn1[index] = reader.readInt();
				quoteDetail.entryColumn2[index] = reader.readInt();
				quoteDetail.entryColumn3[index] = reader.readInt();
				quoteDetail.entryColumn4[index] = reader.readInt();
				quoteDetail.entryColumn5[index] = reader.readInt();
				quoteDetail.entryColumn6[index] = reader.readInt();
				quoteDetail.entryTexts[index] = reader.readText();
				// Per-entry extras grow with the version. At version 5 an entry reads six ints, a
				// text, the v2 int and then the v5 int, while versions 2 to 4 read only the v2 int
				// after the text.
				if (version >= 2) {
					quoteDetail.entryV2Values[index] = reader.readInt();
				}
				if (version >= 5) {
					quoteDetail.entryV5Values[index] = reader.readInt();
				}
			}
		}

		// The v3 block comes after the entry table, so a version 3 packet with an entryCount of 2
		// reads both entries before v3Value1.
		if (version >= 3) {
			quoteDetail.v3Value1 = reader.readInt();
			quoteDetail.v3Value2 = reader.readInt();
			quoteDetail.v3Value3 = reader.readInt();
			quoteDetail.v3Value4 = reader.readInt();
			quoteDetail.v3Value5 = reader.readInt();
			quoteDetail.v3Value6 = reader.readInt();
			quoteDetail.v3Value7 = reader.readInt();
			quoteDetail.v3Value8 = reader.readInt();
			quoteDetail.v3Value9 = reader.readInt();
			quoteDetail.v3Value10 = reader.readInt();
			quoteDetail.v3Value11 = reader.readInt();
			quoteDetail.v3Value12 = reader.readInt();
			quoteDetail.v3Value13 = reader.readInt();
			quoteDetail.v3Value14 = reader.readInt();
			quoteDetail.v3Value15 = reader.readInt();
			quoteDetail.v3Value16 = reader.readInt();
			quoteDetail.v3Value17 = reader.readInt();
			quoteDetail.v3Value18 = reader.readInt();
			quoteDetail.v3Value19 = reader.readInt();
			quoteDetail.v3Value20 = reader.readInt();
			quoteDetail.v3Value21 = reader.readInt();
			quoteDetail.v3Value22 = reader.readInt();
			quoteDetail.v3Value23 = reader.readInt();
			quoteDetail.v3Value24 = reader.readInt();
			quoteDetail.v3Value25 = reader.readInt();
			quoteDetail.v3Value26 = reader.readInt();
			quoteDetail.v3Value27 = reader.readInt();
			quoteDetail.v3Value28 = reader.readInt();
			quoteDetail.v3Flag = reader.readByte();
		}

		// For version 4 and above this group follows v3Flag. Its strings and text sit between
		// ints, so their order must stay exactly as read here.
		if (version >= 4) {
			quoteDetail.v4Value1 = reader.readInt();
			quoteDetail.v4Value2 = reader.readInt();
			quoteDetail.v4Value3 = reader.readInt();
			quoteDetail.v4Value4 = reader.readInt();
			quoteDetail.v4String1 = reader.readString();
			quoteDetail.v4String2 = reader.readString();
			quoteDetail.v4Text = reader.readText();
			quoteDetail.v4Value5 = reader.readInt();
		}
	}
}
