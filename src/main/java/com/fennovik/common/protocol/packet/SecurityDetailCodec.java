/*
 * Converts a SecurityDetail to and from the wire format. The request holds seven identifying
 * strings. The response is a counted list of 22-field records, which decode spreads into parallel
 * arrays by record index. After the list is read, some of those arrays are also published under
 * other field names. decode fills the same object whose raw data it reads, so the fields are valid
 * only after decode runs.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class SecurityDetailCodec extends PacketCodec {
	
	/** 按照decode()约定的字段顺序, 将pkg编码为字节序列 */
	@Override
	protected final byte[] encode(ResponseData pkg) {
		SecurityDetail securityDetail = (SecurityDetail) pkg;
		ByteWriter bw = new ByteWriter();

		// The request is exactly seven strings with no version gating: the five login fields
		// followed by market and stock code.
		bw.writeString(securityDetail.accountType, false);
		bw.writeString(securityDetail.account, false);
		bw.writeString(securityDetail.password, false);
		bw.writeString(securityDetail.branchNo, false);
		bw.writeString(securityDetail.sessionId, false);
		bw.writeString(securityDetail.marketCode, false);
		bw.writeString(securityDetail.stockCode, false);
		return bw.toByteArray();
	}
	
	/** 按照decode()约定的字段顺序, 将rawPkg数据内容解析为Pkg字段值 */
	@Override
	protected final void decode(ResponseData pkg) {
		SecurityDetail securityDetail = (SecurityDetail) pkg;
		ByteReader br = new ByteReader(securityDetail.getRawData());
		
		int i;  // 循环计数参数
		short j;
		// The record count is a 16-bit value that sizes every array below and bounds the loop.
		j = br.readShort();
        securityDetail.recordCount = j;
        // Arrays are allocated only for a positive count; the loop below then runs zero times, so
        // it never indexes an unallocated array.
        if (j > 0) {
            securityDetail.securityTypes = new String[j];
            securityDetail.changeSigns = new String[j];
            securityDetail.closePrices = new String[j];
            securityDetail.deltas = new String[j];
            securityDetail.highPrices = new String[j];
            securityDetail.lowPrices = new String[j];
            securityDetail.newPrices = new String[j];
            securityDetail.volumes = new String[j];
            securityDetail.positions = new String[j];
            securityDetail.openPrices = new String[j];
            securityDetail.costPrices = new String[j];
            securityDetail.limitUpPrices = new String[j];
            securityDetail.ratios = new String[j];
            securityDetail.sumAmounts = new String[j];
            securityDetail.marketValues = new String[j];
            securityDetail.indexValues = new String[j];
            securityDetail.exchangeNames = new String[j];
            securityDetail.stopStates = new String[j];
            securityDetail.stopProfitEntrustStates = new String[j];
            securityDetail.stopLossEntrustStates = new String[j];
            securityDetail.chargeProfits = new String[j];
            securityDetail.bottomLines = new String[j];
        }
        // Each record is 22 fields in a fixed order, with no version gating; a count of 3 consumes
        // 66 values.
        for (i = 0; i < j; i++) {
        	securityDetail.securityTypes[i] = br.readString();
        	// readCharString and readString alternate by field position as the sender wrote them;
        	// changing one call shifts every later field in the record.
        	securityDetail.changeSigns[i] = br.readCharString();
        	securityDetail.closePrices[i] = br.readString();
        	securityDetail.deltas[i] = br.readCharString();
        	securityDetail.highPrices[i] = br.readString();
        	securityDetail.lowPrices[i] = br.readString();
        	securityDetail.newPrices[i] = br.readString();
        	securityDetail.volumes[i] = br.readString();
        	securityDetail.positions[i] = br.readString();
        	securityDetail.openPrices[i] = br.readString();
        	securityDetail.costPrices[i] = br.readString();
        	securityDetail.limitUpPrices[i] = br.readString();
        	securityDetail.ratios[i] = br.readString();
        	securityDetail.sumAmounts[i] = br.readString();
        	securityDetail.marketValues[i] = br.readString();
        	securityDetail.indexValues[i] = br.readString();
        	securityDetail.exchangeNames[i] = br.readString();
        	securityDetail.stopStates[i] = br.readCharString();
        	securityDetail.stopProfitEntrustStates[i] = br.readString();
        	securityDetail.stopLossEntrustStates[i] = br.readCharString();
        	securityDetail.chargeProfits[i] = br.readString();
        	securityDetail.bottomLines[i] = br.readString();
        }
        // Both counts are set for every value of j, including zero or a negative count.
        securityDetail.count = j;
        securityDetail.itemCount = j;
        // Aliases are assigned only for a positive count, so an empty response leaves these names
        // pointing at their earlier arrays. When they are assigned, they share references with the
        // parsed arrays, and a change through either name is seen through both.
        if (j > 0) {
            securityDetail.exchangeCodes = securityDetail.securityTypes;
            securityDetail.stockTypes = securityDetail.changeSigns;
            securityDetail.stockCodes = securityDetail.closePrices;
            securityDetail.altCodes = securityDetail.deltas;
            securityDetail.stockNames = securityDetail.highPrices;
            securityDetail.stockShortNames = securityDetail.lowPrices;
            securityDetail.stockFlags = securityDetail.newPrices;
            securityDetail.stockAccounts = securityDetail.volumes;
            securityDetail.stockExtra = securityDetail.stopStates;
        }
	}

}
