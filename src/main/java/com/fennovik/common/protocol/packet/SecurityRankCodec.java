/*
 * Converts an ExchangeData to and from the wire format. The request has nine base strings, and
 * request versions 3, 4 and 5 each add more fields. The response is a counted list of records. Its
 * optional fields are interleaved among the fixed ones, not only appended at the end, so the
 * response version decides both how many fields a record has and where each one sits. Decoded
 * arrays are then republished as numbered columns in wire order.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class SecurityRankCodec extends PacketCodec {
	
	/** 按照decode()约定的字段顺序, 将pkg编码为字节序列 */
	@Override
	protected final byte[] encode(ResponseData pkg) {
		ExchangeData exchangeData = (ExchangeData) pkg;
		
		ByteWriter bw = new ByteWriter();
		// Nine strings are always written first; versions 0 to 2 produce only these.
		bw.writeString(exchangeData.accountType, false);
		bw.writeString(exchangeData.account, false);
		bw.writeString(exchangeData.password, false);
		bw.writeString(exchangeData.branchNo, false);
		bw.writeString(exchangeData.sessionId, false);
		bw.writeString(exchangeData.marketCode, false);
		bw.writeString(exchangeData.stockCode, false);
		bw.writeString(exchangeData.exchangeType, false);
		bw.writeString(exchangeData.keyword, false);
		
		// Version 3 appends blockCode, version 4 adds two shorts and two strings, and version 5
		// adds productType. So version 4 writes 14 values and version 5 writes 15.
		if(exchangeData.getRequestVersion() >= 3){
			bw.writeString(exchangeData.blockCode, false);
		}
		if(exchangeData.getRequestVersion() >= 4){
			bw.writeShort(exchangeData.startPosition);
			bw.writeShort(exchangeData.recordLimit);
			bw.writeString(exchangeData.sortField, false);
			bw.writeString(exchangeData.sortOrder, false);
		}
		if(exchangeData.getRequestVersion() >= 5){
			bw.writeString(exchangeData.productType, false);
		}

		return bw.toByteArray();
	}

	/** 按照decode()约定的字段顺序, 将rawPkg数据内容解析为Pkg字段值 */
	@Override
	protected final void decode(ResponseData pkg) {
		ExchangeData exchangeData = (ExchangeData) pkg;
		ByteReader br = new ByteReader(exchangeData.getRawData());
		int i, k;
		short j;

		// The 16-bit count sizes all 26 arrays and bounds the loop; a count of zero or below
		// leaves the arrays as they were.
		j = br.readShort();
		exchangeData.recordCount = j;
		if (j > 0) {
			exchangeData.exchangeTypes = new String[j];
			exchangeData.exchangeTypeNames = new String[j];
			exchangeData.codeEncodings = new String[j];
			exchangeData.exchangeSigns = new String[j];
			exchangeData.codes = new String[j];
			exchangeData.codeFlags = new String[j];
			exchangeData.productCodes = new String[j];
			exchangeData.codeGroupFlags = new String[j];
			exchangeData.contractFlags = new String[j];
			exchangeData.blockCodes = new String[j];
			exchangeData.latestBoards = new String[j];
			exchangeData.separateLengths = new String[j];
			exchangeData.closingLineOrders = new String[j];
			exchangeData.allotmentNumbers = new String[j];
			exchangeData.instructionCodes = new String[j];
			exchangeData.splitRatios = new String[j];
			exchangeData.minBuyQuantities = new String[j];
			exchangeData.initDates = new String[j];
			exchangeData.backDates = new String[j];
			exchangeData.maxBuyNumbers = new String[j];
			exchangeData.securityLevels = new String[j];
			exchangeData.startDates = new String[j];
			exchangeData.kwPrices = new String[j];
			exchangeData.kwTypes = new String[j];
			exchangeData.extendInfos = new String[j];
			exchangeData.memos = new String[j];
		}
		// Per record, the field counts by version are: version 0 reads 19 fields, version 1 reads
		// 22, versions 2 and 3 read 24, version 4 reads 25 and version 5 reads 26.
		for (i = 0; i < j; i++) {
			exchangeData.exchangeTypes[i] = br.readString();
			exchangeData.exchangeTypeNames[i] = br.readString();
			exchangeData.codeEncodings[i] = br.readString();
			exchangeData.exchangeSigns[i] = br.readCharString();
			exchangeData.codes[i] = br.readString();
			exchangeData.codeFlags[i] = br.readCharString();
			exchangeData.productCodes[i] = br.readString();
			exchangeData.codeGroupFlags[i] = br.readString();
			exchangeData.contractFlags[i] = br.readCharString();
			exchangeData.blockCodes[i] = br.readString();
			// The version is fetched again for each record; every gate below tests this value.
			k = exchangeData.getResponseVersion();
			// latestBoards sits between blockCodes and separateLengths on the wire, so at version
			// 0 the next read goes straight to separateLengths; moving this gate would misalign
			// the rest of the record.
			if(k > 0){
				exchangeData.latestBoards[i] = br.readString();
			}
			exchangeData.separateLengths[i] = br.readString();
			exchangeData.closingLineOrders[i] = br.readCharString();
			if(k > 0){
				exchangeData.allotmentNumbers[i] = br.readString();
			}
			exchangeData.instructionCodes[i] = br.readCharString();
			exchangeData.splitRatios[i] = br.readString();
			exchangeData.minBuyQuantities[i] = br.readString();
			exchangeData.initDates[i] = br.readString();
			exchangeData.backDates[i] = br.readString();
			exchangeData.maxBuyNumbers[i] = br.readString();
			exchangeData.securityLevels[i] = br.readString();
			if(k > 0){
				exchangeData.startDates[i] = br.readString();
			}
			// No gate tests version 3, so a version-3 record has the same layout as a version-2
			// record.
			if(k >= 2){
				exchangeData.kwPrices[i] = br.readString();
				exchangeData.kwTypes[i] = br.readCharString();
			}
			// Fields skipped by a gate stay null in their arrays, so readers of extendInfos or
			// memos must expect null at lower versions.
			if(k >= 4){
				exchangeData.extendInfos[i] = br.readString();
			}
			if(k >= 5){
				exchangeData.memos[i] = br.readString();
			}
		}
		// TableFiller2 reads the records under these names
		exchangeData.column0 = exchangeData.exchangeTypes;
		// column0 to column25 follow the wire order of the fields and share the parsed arrays
		// rather than copying them. They are assigned for any count, so with no records they take
		// whatever the source fields already held.
		exchangeData.column1 = exchangeData.exchangeTypeNames;
		exchangeData.column2 = exchangeData.codeEncodings;
		exchangeData.column3 = exchangeData.exchangeSigns;
		exchangeData.column4 = exchangeData.codes;
		exchangeData.column5 = exchangeData.codeFlags;
		exchangeData.column6 = exchangeData.productCodes;
		exchangeData.column7 = exchangeData.codeGroupFlags;
		exchangeData.column8 = exchangeData.contractFlags;
		exchangeData.column9 = exchangeData.blockCodes;
		exchangeData.column10 = exchangeData.latestBoards;
		exchangeData.column11 = exchangeData.separateLengths;
		exchangeData.column12 = exchangeData.closingLineOrders;
		exchangeData.column13 = exchangeData.allotmentNumbers;
		exchangeData.column14 = exchangeData.instructionCodes;
		exchangeData.column15 = exchangeData.splitRatios;
		exchangeData.column16 = exchangeData.minBuyQuantities;
		exchangeData.column17 = exchangeData.initDates;
		exchangeData.column18 = exchangeData.backDates;
		exchangeData.column19 = exchangeData.maxBuyNumbers;
		exchangeData.column20 = exchangeData.securityLevels;
		exchangeData.column21 = exchangeData.startDates;
		exchangeData.column22 = exchangeData.kwPrices;
		exchangeData.column23 = exchangeData.kwTypes;
		exchangeData.column24 = exchangeData.extendInfos;
		exchangeData.column25 = exchangeData.memos;
	}

}
