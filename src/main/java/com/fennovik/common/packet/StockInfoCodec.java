/*
 * Writes a RequestInfo request made of a protocol id, an account code, a price type, a market type
 * and a reserved value, then decodes the response body into the same object. Decoding is one
 * sequential pass: a header, then four counted sections whose rows land in parallel arrays, then
 * nine summary ints, then a version-dependent tail. Each section's count is stored on the
 * RequestInfo, and that section's arrays are created only when the count is positive.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class StockInfoCodec extends PacketCodec {

	@Override
	protected final byte[] encode(final ResponseData responseData_) {
		RequestInfo s = (RequestInfo) responseData_;
		final ByteWriter writer = new ByteWriter();
		writer.write(s.protocolId);
		// accountCode alone goes through writeFixed, with 9 as the second argument.
		writer.writeFixed(s.accountCode, 9);
		writer.write(s.priceType);
		writer.write(s.marketType);
		writer.write(s.reserved);

		return writer.toByteArray();
	}

	@Override
	protected final void decode(final ResponseData responseData_) {
		RequestInfo s = (RequestInfo) responseData_;
		final ByteReader reader = new ByteReader(s.getBody());
		// The version is read up front but consulted only for the tail after the summary values.
		final int iVersion = s.getVersion();

		s.marketId = reader.readShort();
		s.stockType = reader.readShort();
		s.stockCode = reader.readValue();
		s.stockName = reader.readLongString();
		s.openPrice = reader.readInt();
		// tradeStatus is read as a short here. Reading it as an int would shift every later field.
		s.tradeStatus = reader.readShort();
		s.highPrice = reader.readInt();
		s.lowPrice = reader.readInt();
		s.latestPrice = reader.readInt();
		s.totalVolume = reader.readInt();
		s.changeAmount = reader.readInt();
		s.totalAmount = reader.readInt();
		s.averagePrice = reader.readInt();
		s.prevClose = reader.readInt();
		s.limitUpPrice = reader.readInt();
		s.limitDownPrice = reader.readInt();
		s.outerVolume = reader.readInt();
		s.innerVolume = reader.readInt();
		s.dataType = reader.readShort();
		s.shortValue2 = reader.readShort();
		s.mainString = reader.readString();
		s.mainText = reader.readText();
		s.detailValue1 = reader.readInt();
		s.amplitude = reader.readInt();
		s.volumeRatio = reader.readInt();
		s.turnoverRate = reader.readInt();
		s.totalMarketValue = reader.readInt();
		s.floatMarketValue = reader.readInt();
		s.detailValue7 = reader.readInt();
		s.detailValue8 = reader.readInt();
		s.detailString = reader.readString();
		s.detailFlag = reader.readByte();

		// lastIndex stores the first section's count. With a count of 0 or less, the four arrays
		// are not allocated and the loop reads nothing, so the reader moves straight on to the
		// second section's count.
		final short iIndex = reader.readShort();
		s.lastIndex = iIndex;
		if (iIndex > 0) {
			s.firstColumn1 = new int[iIndex];
			s.averagePrices = new int[iIndex];
			s.changeRates = new int[iIndex];
			s.currentVolumes = new int[iIndex];
		}
		for (int index = 0; index < iIndex; index++) {
			s.firstColumn1[index] = reader.readInt();
			s.averagePrices[index] = reader.readInt();
			s.changeRates[index] = reader.readInt();
			s.currentVolumes[index] = reader.readInt();
		}

		// Second-section rows are a string, a text and three ints. For example, a count of 1 reads
		// one string, one text and three ints before the next count.
		final short iDIndex = reader.readShort();
		s.secondCount = iDIndex;
		if (iDIndex > 0) {
			s.secondStrings = new String[iDIndex];
			s.secondTexts = new String[iDIndex];
			s.secondColumn1 = new int[iDIndex];
			s.secondColumn2 = new int[iDIndex];
			s.secondColumn3 = new int[iDIndex];
		}
		for (int index = 0; index < iDIndex; index++) {
			s.secondStrings[index] = reader.readString();
			s.secondTexts[index] = reader.readText();
			s.secondColumn1[index] = reader.readInt();
			s.secondColumn2[index] = reader.readInt();
			s.secondColumn3[index] = reader.readInt();
		}

		// Each tick row places a byte type between the time and the price, so tickTypes must be
		// the second read in the row.
		final short iDataIndex = reader.readShort();
		s.tickCount = iDataIndex;
		if (iDataIndex > 0) {
			s.tickTimes = new int[iDataIndex];
			s.tickTypes = new byte[iDataIndex];
			s.tickPrices = new int[iDataIndex];
			s.tickVolumes = new int[iDataIndex];
		}
		for (int index = 0; index < iDataIndex; index++) {
			s.tickTimes[index] = reader.readInt();
			s.tickTypes[index] = reader.readByte();
			s.tickPrices[index] = reader.readInt();
			s.tickVolumes[index] = reader.readInt();
		}

		// Fourth-section rows carry six ints, a text, then two ints. The text is read mid-row, so
		// fourthTexts sits between fourthColumn6 and fourthColumn7 in the loop.
		final short iReserveIndex = reader.readShort();
		s.fourthCount = iReserveIndex;
		if (iReserveIndex > 0) {
			s.fourthColumn1 = new int[iReserveIndex];
			s.fourthColumn2 = new int[iReserveIndex];
			s.fourthColumn3 = new int[iReserveIndex];
			s.fourthColumn4 = new int[iReserveIndex];
			s.fourthColumn5 = new int[iReserveIndex];
			s.fourthColumn6 = new int[iReserveIndex];
			s.fourthTexts = new String[iReserveIndex];
			s.fourthColumn7 = new int[iReserveIndex];
			s.fourthColumn8 = new int[iReserveIndex];
		}
		for (int index = 0; index < iReserveIndex; index++) {
			s.fourthColumn1[index] = reader.readInt();
			s.fourthColumn2[index] = reader.readInt();
			s.fourthColumn3[index] = reader.readInt();
			s.fourthColumn4[index] = reader.readInt();
			s.fourthColumn5[index] = reader.readInt();
			s.fourthColumn6[index] = reader.readInt();
			s.fourthTexts[index] = reader.readText();
			s.fourthColumn7[index] = reader.readInt();
			s.fourthColumn8[index] = reader.readInt();
		}

		// These nine ints are read for every version, directly after the fourth section.
		s.summaryValue1 = reader.readInt();
		s.summaryValue2 = reader.readInt();
		s.summaryValue3 = reader.readInt();
		s.summaryValue4 = reader.readInt();
		s.summaryValue5 = reader.readInt();
		s.summaryValue6 = reader.readInt();
		s.summaryValue7 = reader.readInt();
		s.summaryValue8 = reader.readInt();
		s.summaryValue9 = reader.readInt();

		// version 1 sends strings here, version 2 and later send integers
		if (iVersion == 1) {
			// Only a version of exactly 1 reaches these eight strings. Version 0 or below matches
			// neither branch, so nothing after summaryValue9 is read.
			s.v1String1 = reader.readString();
			s.v1String2 = reader.readString();
			s.v1String3 = reader.readString();
			s.v1String4 = reader.readString();
			s.v1String5 = reader.readString();
			s.v1String6 = reader.readString();
			s.v1String7 = reader.readString();
			s.v1String8 = reader.readString();
		} else if (iVersion >= 2) {
			s.v2Value1 = reader.readInt();
			s.v2Value2 = reader.readInt();
			s.v2Value3 = reader.readInt();
			s.v2Value4 = reader.readInt();
			s.v2Value5 = reader.readInt();
			s.v2Value6 = reader.readInt();
			s.v2Value7 = reader.readInt();
			s.v2Value8 = reader.readInt();
		}
	}
}
