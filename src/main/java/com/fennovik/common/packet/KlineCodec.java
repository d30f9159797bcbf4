/*
 * Encodes a KlineData request as five header values and decodes the response body in one forward
 * pass. The body is a fixed header of shorts, ints and strings, then four counted sections whose
 * rows are spread over parallel arrays, then nine summary ints, then a tail whose shape depends on
 * the packet version. Every read advances the same ByteReader, so the statement order is the wire
 * layout, and moving or dropping a read misaligns every later field. Each section's count is also
 * stored on the KlineData.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class KlineCodec extends PacketCodec {

	@Override
	protected final byte[] encode(final ResponseData responseData_) {

		KlineData s = (KlineData) responseData_;
		final ByteWriter writer = new ByteWriter();

		writer.write(s.titlesA);

		// orderB2 is the only value sent through writeFixed, with 9 passed as the second argument;
		// the other values use the plain write overloads chosen by their types.
		writer.writeFixed(s.orderB2, 9);

		writer.write(s.titlesC);

		writer.write(s.orderD);

		writer.write(s.titlesE);

		return writer.toByteArray();
	}

	@Override
	protected final void decode(final ResponseData responseData_) {

		KlineData s = (KlineData) responseData_;
		final ByteReader reader = new ByteReader(s.getBody());

		s.orderF = reader.readShort();
		s.titlesG = reader.readShort();

		// readValue and readLongString are separate reader calls from the readString and readText
		// used later, and each must match how the body encodes the field at that position.
		s.orderH2 = reader.readValue();
		s.titlesI = reader.readLongString();

		s.orderJ2 = reader.readInt();
		s.titlesK = reader.readInt();

		s.orderL2 = reader.readInt();
		s.titlesM = reader.readInt();

		s.orderN2 = reader.readInt();
		s.titlesO2 = reader.readInt();

		s.headerMiddle = reader.readInt();
		s.titlesQ2 = reader.readInt();
		s.orderR2 = reader.readInt();
		s.titlesS2 = reader.readShort();
		s.shortValue = reader.readShort();

		s.mainString = reader.readString();
		s.mainText = reader.readText();
		s.detailValue1 = reader.readInt();
		s.detailValue2 = reader.readInt();
		s.detailValue3 = reader.readInt();
		s.detailValue4 = reader.readInt();
		s.detailValue5 = reader.readInt();
		s.detailValue6 = reader.readInt();
		s.detailValue7 = reader.readInt();
		s.detailValue8 = reader.readInt();
		s.detailString = reader.readString();
		s.detailFlag = reader.readByte();
		s.detailValue9 = reader.readInt();
		s.detailValue10 = reader.readInt();
		s.detailValue11 = reader.readInt();
		// A count of zero or less skips both the allocation and the loop, so these four arrays
		// keep whatever they held before rather than becoming empty. firstCount, not the array
		// reference, tells how many rows exist.
		final short iIndex = reader.readShort();
		s.firstCount = iIndex;

		if (iIndex > 0) {
			s.firstColumn1 = new int[iIndex];
			s.firstColumn2 = new int[iIndex];
			s.firstColumn3 = new int[iIndex];
			s.firstColumn4 = new int[iIndex];
		}

		for (int index = 0; index < iIndex; index++) {
			s.firstColumn1[index] = reader.readInt();
			s.firstColumn2[index] = reader.readInt();
			s.firstColumn3[index] = reader.readInt();
			s.firstColumn4[index] = reader.readInt();
		}

		// Each row of the second section is a string, a text and three ints, read in that order.
		// For example, a secondCount of 2 reads string, text, int, int, int twice.
		short iAMIndex = reader.readShort();
		s.secondCount = iAMIndex;
		if (iAMIndex > 0) {
			s.secondStrings = new String[iAMIndex];
			s.secondTexts = new String[iAMIndex];
			s.secondColumn1 = new int[iAMIndex];
			s.secondColumn2 = new int[iAMIndex];
			s.secondColumn3 = new int[iAMIndex];
		}

		for (int index = 0; index < iAMIndex; index++) {
			s.secondStrings[index] = reader.readString();
			s.secondTexts[index] = reader.readText();
			s.secondColumn1[index] = reader.readInt();
			s.secondColumn2[index] = reader.readInt();
			s.secondColumn3[index] = reader.readInt();
		}

		// Third-section rows place a byte flag between ints, so thirdFlags is read after
		// thirdColumn1 and before thirdColumn2 in every row.
		final short iACIndex = reader.readShort();
		s.thirdCount = iACIndex;

		if (iACIndex > 0) {
			s.thirdColumn1 = new int[iACIndex];
			s.thirdFlags = new byte[iACIndex];
			s.thirdColumn2 = new int[iACIndex];
			s.thirdColumn3 = new int[iACIndex];
		}

		for (int index = 0; index < iACIndex; index++) {
			s.thirdColumn1[index] = reader.readInt();
			s.thirdFlags[index] = reader.readByte();
			s.thirdColumn2[index] = reader.readInt();
			s.thirdColumn3[index] = reader.readInt();
		}

		// Each fourth-section row is 18 ints, a text, one int, a byte and a final int, and all
		// twenty-two arrays are indexed together by row.
		final short iAFIndex = reader.readShort();
		s.fourthCount = iAFIndex;
		if (iAFIndex > 0) {
			s.fourthColumn1 = new int[iAFIndex];
			s.fourthColumn2 = new int[iAFIndex];
			s.fourthColumn3 = new int[iAFIndex];
			s.fourthColumn4 = new int[iAFIndex];
			s.fourthColumn5 = new int[iAFIndex];
			s.fourthColumn6 = new int[iAFIndex];
			s.fourthColumn7 = new int[iAFIndex];
			s.fourthColumn8 = new int[iAFIndex];
			s.fourthColumn9 = new int[iAFIndex];
			s.fourthColumn10 = new int[iAFIndex];
			s.fourthColumn11 = new int[iAFIndex];
			s.fourthColumn12 = new int[iAFIndex];
			s.fourthColumn13 = new int[iAFIndex];
			s.fourthColumn14 = new int[iAFIndex];
			s.fourthColumn15 = new int[iAFIndex];
			s.fourthColumn16 = new int[iAFIndex];
			s.fourthColumn17 = new int[iAFIndex];
			s.fourthColumn18 = new int[iAFIndex];
			s.fourthTexts = new String[iAFIndex];
			s.fourthColumn19 = new int[iAFIndex];
			s.fourthFlags = new byte[iAFIndex];
			s.fourthColumn20 = new int[iAFIndex];
		}
		for (int index = 0; index < iAFIndex; index++) {
			s.fourthColumn1[index] = reader.readInt();
			s.fourthColumn2[index] = reader.readInt();
			s.fourthColumn3[index] = reader.readInt();
			s.fourthColumn4[index] = reader.readInt();
			s.fourthColumn5[index] = reader.readInt();
			s.fourthColumn6[index] = reader.readInt();
			s.fourthColumn7[index] = reader.readInt();
			s.fourthColumn8[index] = reader.readInt();
			s.fourthColumn9[index] = reader.readInt();
			s.fourthColumn10[index] = reader.readInt();
			s.fourthColumn11[index] = reader.readInt();
			s.fourthColumn12[index] = reader.readInt();
			s.fourthColumn13[index] = reader.readInt();
			s.fourthColumn14[index] = reader.readInt();
			s.fourthColumn15[index] = reader.readInt();
			s.fourthColumn16[index] = reader.readInt();
			s.fourthColumn17[index] = reader.readInt();
			s.fourthColumn18[index] = reader.readInt();
			s.fourthTexts[index] = reader.readText();
			s.fourthColumn19[index] = reader.readInt();
			s.fourthFlags[index] = reader.readByte();
			s.fourthColumn20[index] = reader.readInt();
		}

		// The nine summary ints directly follow the last fourth-section row and are read
		// unconditionally, whatever the version.
		s.summaryValue1 = reader.readInt();
		s.summaryValue2 = reader.readInt();
		s.summaryValue3 = reader.readInt();
		s.summaryValue4 = reader.readInt();
		s.summaryValue5 = reader.readInt();
		s.summaryValue6 = reader.readInt();
		s.summaryValue7 = reader.readInt();
		s.summaryValue8 = reader.readInt();
		s.summaryValue9 = reader.readInt();

		// versions up to 1 send strings here, version 2 and later send integers
		final int iVersion = s.getVersion();
		// Every version lands in one branch: 1 or below takes six strings, and 2 and above takes
		// six ints. The legacy and v2 fields of one packet are therefore never both filled by this
		// call.
		if (iVersion <= 1) {
			s.legacyString1 = reader.readString();
			s.legacyString2 = reader.readString();
			s.legacyString3 = reader.readString();
			s.legacyString4 = reader.readString();
			s.legacyString5 = reader.readString();
			s.legacyString6 = reader.readString();
		} else if (iVersion >= 2) {
			s.v2Value1 = reader.readInt();
			s.v2Value2 = reader.readInt();
			s.v2Value3 = reader.readInt();
			s.v2Value4 = reader.readInt();
			s.v2Value5 = reader.readInt();
			s.v2Value6 = reader.readInt();
		}
	}
}
