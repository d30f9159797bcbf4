/*
 * Converts a BasicRequest to and from the wire format. encode writes the login fields, and a
 * credit flag from request version 4. decode reads two counted lists: main records and then sub
 * records. It then publishes some of the sub arrays under further field names. Encode and decode
 * keep the same packet object: decode reads the raw data held on the object and fills its fields
 * in place.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class SecurityBlockCodec extends PacketCodec {
	
	/** 按照decode()约定的字段顺序, 将pkg编码为字节序列 */
	@Override
	protected final byte[] encode(ResponseData pkg) {
		// The cast assumes every packet given to this codec is a BasicRequest; any other
		// ResponseData subtype ends in a ClassCastException.
		BasicRequest basicRequest = (BasicRequest) pkg;
		ByteWriter bw = new ByteWriter();

		// The five login strings are always written in this fixed order, so reordering them
		// changes the byte layout the receiver parses.
		bw.writeString(basicRequest.accountType, false);
		bw.writeString(basicRequest.account, false);
		bw.writeString(basicRequest.password, false);
		bw.writeString(basicRequest.branchNo, false);
		bw.writeString(basicRequest.sessionId, false);
		// The request version decides the trailing field: version 3 produces five strings, version
		// 4 or above produces six.
		if (basicRequest.getRequestVersion() >= 4) {
			bw.writeString(basicRequest.creditFlag, false);
		}
		return bw.toByteArray();
	}

	/** 按照decode()约定的字段顺序, 将rawPkg数据内容解析为Pkg字段值 */
	@Override
	protected final void decode(ResponseData pkg) {
		BasicRequest basicRequest = (BasicRequest) pkg;
		ByteReader br = new ByteReader(basicRequest.getRawData());
		int i, k;
		short j;

		// The main-record count is read as a 16-bit value; zero or a negative count skips both
		// allocation and loop, and the main arrays keep whatever they held before.
		j = br.readShort();
		basicRequest.mainCount = j;
		if (j > 0) {
			basicRequest.mainCodes = new String[j];
			basicRequest.mainNames = new String[j];
			basicRequest.buyStrategies = new String[j];
			basicRequest.availableAmounts = new String[j];
			basicRequest.maxBuyAmounts = new String[j];
			basicRequest.referencePrices = new String[j];
			basicRequest.chargeFlags = new String[j];
			// Each main record is exactly seven strings with no version gating; with a count of 2
			// the loop consumes 14 strings before the sub-record count.
			for (i = 0; i < j; i++) {
				basicRequest.mainCodes[i] = br.readString();
				basicRequest.mainNames[i] = br.readString();
				basicRequest.buyStrategies[i] = br.readString();
				basicRequest.availableAmounts[i] = br.readString();
				basicRequest.maxBuyAmounts[i] = br.readString();
				basicRequest.referencePrices[i] = br.readString();
				basicRequest.chargeFlags[i] = br.readString();
			}
		}
		// The sub count is read right after the last main record, so the main loop must consume
		// exactly its seven fields per record or this short is read from the wrong bytes.
		j = br.readShort();
		basicRequest.subCount = j;
		if (j > 0) {
			basicRequest.subCodes = new String[j];
			basicRequest.subNames = new String[j];
			basicRequest.subBuyStrategies = new String[j];
			basicRequest.subAvailableAmounts = new String[j];
			basicRequest.subMaxBuyAmounts = new String[j];
			basicRequest.subReferencePrices = new String[j];
			basicRequest.limitUpPrices = new String[j];
			basicRequest.limitDownPrices = new String[j];
			basicRequest.shareHashes = new String[j];
			basicRequest.creditRates = new String[j];
			basicRequest.rights = new String[j];
			basicRequest.withdrawLimits = new String[j];
			basicRequest.upperLimits = new String[j];
			basicRequest.lowerLimits = new String[j];
			basicRequest.maxBuyQuantities = new String[j];
			basicRequest.minSellQuantities = new String[j];
			basicRequest.types = new String[j];
			basicRequest.vipFlags = new String[j];
			basicRequest.ddAmounts = new String[j];
			basicRequest.dlAmounts = new String[j];
			basicRequest.ddDeposits = new String[j];
			basicRequest.dlDeposits = new String[j];
			basicRequest.limitDownFlags = new String[j];
			// convertRights is a primitive short array, so records decoded below version 4 leave 0
			// in it rather than null.
			basicRequest.convertRights = new short[j];

			// The response version is read once and applied to every sub record; all records in
			// one packet share the same layout.
			k = basicRequest.getResponseVersion();
			for (i = 0; i < j; i++) {
				basicRequest.subCodes[i] = br.readString();
				// Whether each field is read with readString or readCharString is part of the wire
				// layout; the choice per position must match the sender.
				basicRequest.subNames[i] = br.readCharString();
				basicRequest.subBuyStrategies[i] = br.readString();
				basicRequest.subAvailableAmounts[i] = br.readCharString();
				basicRequest.subMaxBuyAmounts[i] = br.readString();
				basicRequest.subReferencePrices[i] = br.readCharString();
				basicRequest.limitUpPrices[i] = br.readString();
				basicRequest.limitDownPrices[i] = br.readString();
				basicRequest.shareHashes[i] = br.readString();
				basicRequest.creditRates[i] = br.readString();
				basicRequest.rights[i] = br.readString();
				basicRequest.withdrawLimits[i] = br.readString();
				basicRequest.upperLimits[i] = br.readString();
				basicRequest.lowerLimits[i] = br.readString();
				basicRequest.maxBuyQuantities[i] = br.readString();
				basicRequest.minSellQuantities[i] = br.readString();
				basicRequest.types[i] = br.readString();
				basicRequest.vipFlags[i] = br.readString();
				// Version 3 adds three strings per record, giving 21 values; for k below 3 the
				// ddAmounts, dlAmounts and ddDeposits slots stay null.
				if(k >= 3){
					basicRequest.ddAmounts[i] = br.readString();
					basicRequest.dlAmounts[i] = br.readString();
					basicRequest.ddDeposits[i] = br.readString();
				}
				// Version 4 adds two strings and a short, giving 24 values per record; below it
				// dlDeposits and limitDownFlags stay null and convertRights stays 0.
				if(k >= 4){
					basicRequest.dlDeposits[i] = br.readString();
					basicRequest.limitDownFlags[i] = br.readCharString();
					basicRequest.convertRights[i] = br.readShort();
				}
			}
		}
		// JYTradeActivityNew's holdings list (JYTradeCCAdapter, StockItemClickListener) reads the holdings under these names,
		// the sell button of the holdings query 1020 (TradeTypeClickListener) the holder accounts
		basicRequest.stockHolders = basicRequest.withdrawLimits;
		// These assignments share array references rather than copying them, so a write through
		// one name shows under the other. When subCount is not positive, no new sub arrays exist,
		// and the aliases take whatever the sub fields already held.
		basicRequest.rowCount = basicRequest.subCount;
		basicRequest.stockCodes = basicRequest.subCodes;
		basicRequest.stockNames = basicRequest.subBuyStrategies;
		basicRequest.column1Texts = basicRequest.subBuyStrategies;
		basicRequest.column1SubTexts = basicRequest.subCodes;
		basicRequest.column2Texts = basicRequest.subMaxBuyAmounts;
		basicRequest.column2SubTexts = basicRequest.limitUpPrices;
		basicRequest.column3Texts = basicRequest.shareHashes;
		basicRequest.column3SubTexts = basicRequest.creditRates;
		basicRequest.column4Texts = basicRequest.lowerLimits;
		basicRequest.column4SubTexts = basicRequest.minSellQuantities;
	}

}
