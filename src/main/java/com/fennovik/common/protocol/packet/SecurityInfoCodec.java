/*
 * Converts a SecurityInfo to and from the wire format. The request is twelve strings, covering
 * identity, query type, direction, paging and sort. The response is a counted list of records: 22
 * fields, plus two more when the response version is above zero. These are stored in parallel
 * arrays indexed by record. Some of those arrays are then published under extra field names.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class SecurityInfoCodec extends PacketCodec {
	
	/** 按照decode()约定的字段顺序, 将pkg编码为字节序列 */
	@Override
	protected final byte[] encode(ResponseData pkg) {
		SecurityInfo securityInfo = (SecurityInfo) pkg;
		ByteWriter bw = new ByteWriter();

		// The twelve request strings have no version gating, so every request has the same layout.
		bw.writeString(securityInfo.accountType, false);
		bw.writeString(securityInfo.account, false);
		bw.writeString(securityInfo.password, false);
		bw.writeString(securityInfo.branchNo, false);
		bw.writeString(securityInfo.sessionId, false);
		bw.writeString(securityInfo.marketCode, false);
		bw.writeString(securityInfo.stockCode, false);
		bw.writeString(securityInfo.queryType, false);
		bw.writeString(securityInfo.queryDirection, false);
		bw.writeString(securityInfo.startPosition, false);
		bw.writeString(securityInfo.pageSize, false);
		bw.writeString(securityInfo.sortField, false);
		return bw.toByteArray();
	}
	
	/** 按照decode()约定的字段顺序, 将rawPkg数据内容解析为Pkg字段值 */
	@Override
	protected final void decode(ResponseData pkg) {
		SecurityInfo securityInfo = (SecurityInfo) pkg;
		ByteReader br = new ByteReader(securityInfo.getRawData());
		int i;
		short j;
		int k;

		// The 16-bit count sizes the arrays and bounds the loop; a count of zero or below reads no
		// records.
		j = br.readShort();
		securityInfo.recordCount = j;
		// The version is read once before the loop, so every record in the packet uses the same
		// layout.
		k = securityInfo.getResponseVersion();
		if (j > 0) {
			securityInfo.securityTypes = new String[j];
			securityInfo.changeSigns = new String[j];
			securityInfo.closePrices = new String[j];
			securityInfo.deltas = new String[j];
			securityInfo.highPrices = new String[j];
			securityInfo.lowPrices = new String[j];
			securityInfo.newPrices = new String[j];
			securityInfo.volumes = new String[j];
			securityInfo.positions = new String[j];
			securityInfo.openPrices = new String[j];
			securityInfo.costPrices = new String[j];
			securityInfo.limitUpPrices = new String[j];
			securityInfo.ratios = new String[j];
			securityInfo.sumAmounts = new String[j];
			securityInfo.marketValues = new String[j];
			securityInfo.indexValues = new String[j];
			securityInfo.exchangeNames = new String[j];
			securityInfo.stopProfitPrices = new String[j];
			securityInfo.stopLossPrices = new String[j];
			securityInfo.stopStates = new String[j];
			securityInfo.stopProfitEntrustStates = new String[j];
			securityInfo.stopLossEntrustStates = new String[j];
			securityInfo.redeemPriceReturnAdds = new String[j];
			securityInfo.redeemModes = new String[j];
		}

		// Each record has 22 fixed fields. A response version above zero adds two more, so with
		// version 1 and a count of 2, 48 values are read.
		for (i = 0; i < j; i++) {
			securityInfo.securityTypes[i] = br.readString();
			securityInfo.changeSigns[i] = br.readCharString();
			securityInfo.closePrices[i] = br.readString();
			securityInfo.deltas[i] = br.readString();
			securityInfo.highPrices[i] = br.readString();
			securityInfo.lowPrices[i] = br.readString();
			securityInfo.newPrices[i] = br.readString();
			securityInfo.volumes[i] = br.readString();
			securityInfo.positions[i] = br.readCharString();
			securityInfo.openPrices[i] = br.readString();
			securityInfo.costPrices[i] = br.readString();
			securityInfo.limitUpPrices[i] = br.readString();
			securityInfo.ratios[i] = br.readString();
			securityInfo.sumAmounts[i] = br.readString();
			securityInfo.marketValues[i] = br.readString();
			securityInfo.indexValues[i] = br.readString();
			securityInfo.exchangeNames[i] = br.readString();
			securityInfo.stopProfitPrices[i] = br.readString();
			securityInfo.stopLossPrices[i] = br.readString();
			securityInfo.stopStates[i] = br.readCharString();
			securityInfo.stopProfitEntrustStates[i] = br.readString();
			securityInfo.stopLossEntrustStates[i] = br.readCharString();
			// At version 0, the redeemPriceReturnAdds and redeemModes slots stay null for every
			// record.
			if(k > 0) {
				securityInfo.redeemPriceReturnAdds[i] = br.readString();
				securityInfo.redeemModes[i] = br.readCharString();
			}
		}
		// the early repurchase list (TqghQueryCallback) reads the records under these names
		securityInfo.rowCount = j;
		// The alias names are assigned for any count. They share references with the parsed
		// arrays, so with a count of zero or below they take whatever those fields already held.
		securityInfo.productCodes = securityInfo.securityTypes;
		securityInfo.productNames = securityInfo.closePrices;
		// dealQuantities and the dealAmounts assignment below both point at the same highPrices
		// array, so a write through one name shows in the other.
		securityInfo.dealQuantities = securityInfo.highPrices;
		securityInfo.dealDates = securityInfo.volumes;
		securityInfo.dealNumbers = securityInfo.deltas;
		// the renewal change (page 1105) shows the repo amount under this name
		securityInfo.dealAmounts = securityInfo.highPrices;
	}

}
