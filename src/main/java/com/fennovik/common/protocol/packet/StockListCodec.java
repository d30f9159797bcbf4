/*
 * Codec for a list packet: encode sends two strings, and decode reads a short row count followed
 * by one record per row, storing each column in its own array, then points a second set of named
 * fields at those same arrays.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class StockListCodec extends PacketCodec {
	@Override
	protected final void decode(ResponseData r) {
		StockListPayload values = (StockListPayload) r;
		ByteReader br = new ByteReader(values.getData());

		// A negative count reads nothing more: no arrays are allocated and no aliases are set, so
		// those fields keep whatever they held before.
		values.titlesC = br.readShort();
		int version = values.getVersion();

		if (values.titlesC >= 0) {
			values.orderD = new String[values.titlesC];
			values.titlesE = new String[values.titlesC];
			values.orderF = new String[values.titlesC];
			values.titlesG = new String[values.titlesC];
			values.orderH2 = new String[values.titlesC];
			values.titlesI = new String[values.titlesC];
			values.orderJ2 = new String[values.titlesC];
			values.titlesK = new String[values.titlesC];
			values.orderL2 = new String[values.titlesC];
			values.titlesM = new String[values.titlesC];
			values.orderN2 = new String[values.titlesC];
			values.titlesO2 = new String[values.titlesC];
			values.codeList = new String[values.titlesC];
			values.titlesQ2 = new String[values.titlesC];
			values.orderR2 = new String[values.titlesC];
			values.titlesS2 = new String[values.titlesC];
			values.valueList = new String[values.titlesC];
			values.titlesU2 = new String[values.titlesC];
			values.tagList = new String[values.titlesC];
			// Only a version above 0 carries the two extra columns; at version 0, extraList and
			// orderX are not allocated and keep their previous value.
			if (version > 0) {
				values.extraList = new String[values.titlesC];
				values.orderX = new String[values.titlesC];
			}
			// Each row is read in a fixed order of 19 fields, orderF as text and the rest as
			// strings, then a string and a text when version is above 0; moving any read misaligns
			// every later field of the row and every following row.
			for (int i = 0; i < values.titlesC; i++) {
				values.orderD[i] = br.readString();
				values.titlesE[i] = br.readString();
				values.orderF[i] = br.readText();
				values.titlesG[i] = br.readString();
				values.orderH2[i] = br.readString();
				values.titlesI[i] = br.readString();
				values.orderJ2[i] = br.readString();
				values.titlesK[i] = br.readString();
				values.orderL2[i] = br.readString();
				values.titlesM[i] = br.readString();
				values.orderN2[i] = br.readString();
				values.titlesO2[i] = br.readString();
				values.codeList[i] = br.readString();
				values.titlesQ2[i] = br.readString();
				values.orderR2[i] = br.readString();
				values.titlesS2[i] = br.readString();
				values.valueList[i] = br.readString();
				values.titlesU2[i] = br.readString();
				values.tagList[i] = br.readString();
				if (version > 0) {
					values.extraList[i] = br.readString();
					values.orderX[i] = br.readText();
				}

			}
			// ConfigReader.loadStoreFields and TradeResultHandler read the bank list under these names
			values.count = Short.valueOf(values.titlesC);
			// Seventeen columns get aliases; titlesU2, tagList, extraList and orderX are reachable
			// only by their own names.
			values.stockCodes = values.orderD; values.stockNames = values.titlesE; values.stockNameSecond = values.orderF;
			values.stockFlags = values.titlesG; values.stockEnabled = values.orderH2; values.stockOpen = values.titlesI;
			values.stockHalted = values.orderJ2; values.stockFlagsA = values.titlesK; values.stockFlagsB = values.orderL2;
			values.stockFlagsC = values.titlesM; values.stockFlagsD = values.orderN2; values.stockFlagsE = values.titlesO2;
			values.stockFlagsF = values.codeList; values.stockFlagsG = values.titlesQ2; values.stockFlagsH = values.orderR2;
			values.stockAccountTypes = values.titlesS2; values.stockAccountNames = values.valueList;
		}

	}

	@Override
	protected final byte[] encode(ResponseData request) {
		StockListPayload values = (StockListPayload) request;
		ByteWriter bw = new ByteWriter();
		bw.writeString(values.titlesA, false);
		bw.writeString(values.orderB2, false);
		return bw.toBytes();
	}
}
