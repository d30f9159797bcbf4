/*
 * Serialises a detailed stock query and unpacks the matching reply into parallel string arrays on
 * the QueryHelper it receives. encode writes twelve strings, then the page size and page index as
 * shorts. decode reads a short record count, allocates all 38 column arrays and reads each
 * record's fields in wire order; five version thresholds each append more fields to the end of a
 * record. After decoding, the same arrays are published again under numbered column names and a
 * few other names, so every alias shares storage with its source array.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class StockDetailCodec extends PacketCodec {

	@Override
	protected final byte[] encode(ResponseData aR_req) {

		final QueryHelper lR_req = (QueryHelper) aR_req;
		final ByteWriter lR_w = new ByteWriter();
		lR_w.write(lR_req.sessionKey, false);
		lR_w.write(lR_req.branchCode, false);
		lR_w.write(lR_req.clientCode, false);
		lR_w.write(lR_req.operatorId,false);
		lR_w.write(lR_req.tradeDate,false);
		lR_w.write(lR_req.startTime,false);
		lR_w.write(lR_req.endTime,false);
		lR_w.write(lR_req.market, false); 
		lR_w.write(lR_req.exchange, false);
		lR_w.write(lR_req.currency,false);
		lR_w.write(lR_req.language,false);
		lR_w.write(lR_req.sortField,false);
		// pageSize and pageIndex are boxed values narrowed with shortValue(), so each must be
		// non-null at encode time, or unboxing throws a NullPointerException.
		lR_w.write(lR_req.pageSize.shortValue());
		lR_w.write(lR_req.pageIndex.shortValue());
		return lR_w.toByteArray();
		
	}

	@Override
	protected final void decode(ResponseData aR_req) {
		
		final QueryHelper lR_req = (QueryHelper) aR_req;
		final ByteReader lR_r = new ByteReader(lR_req.getPayload());
		lR_req.count = lR_r.readShort();
		// A count of zero or less returns before any array or alias is assigned, so count is the
		// only field this call changes in that case; rowCount and recordCount keep their earlier
		// values.
		if (lR_req.count <= 0) {
			return;
		}
		// All 38 arrays are created whatever the version, so a column that needs a higher version
		// ends up as an array of null entries, not a null array.
		lR_req.codes = new String[lR_req.count];
		lR_req.names = new String[lR_req.count];
		lR_req.marketCodes = new String[lR_req.count];
		lR_req.sectors = new String[lR_req.count];
		lR_req.lastPrices = new String[lR_req.count];
		lR_req.changeRates = new String[lR_req.count];
		lR_req.statusTexts = new String[lR_req.count];
		lR_req.openPrices = new String[lR_req.count];
		lR_req.highPrices = new String[lR_req.count];
		lR_req.lowPrices = new String[lR_req.count];
		lR_req.closePrices = new String[lR_req.count];
		lR_req.volumes = new String[lR_req.count];
		lR_req.amounts = new String[lR_req.count];
		lR_req.turnoverRates = new String[lR_req.count];
		lR_req.peRatios = new String[lR_req.count];
		lR_req.remarks = new String[lR_req.count];
		lR_req.pbRatios = new String[lR_req.count];
		lR_req.marketValues = new String[lR_req.count];
		lR_req.currencyCodes = new String[lR_req.count];
		lR_req.bidPrices1 = new String[lR_req.count];
		lR_req.bidVolumes1 = new String[lR_req.count];
		lR_req.bidPrices2 = new String[lR_req.count];
		lR_req.bidVolumes2 = new String[lR_req.count];
		lR_req.bidPrices3 = new String[lR_req.count];
		lR_req.bidVolumes3 = new String[lR_req.count];
		lR_req.askPrices1 = new String[lR_req.count]; 
		lR_req.askVolumes1 = new String[lR_req.count];
		lR_req.askPrices2 = new String[lR_req.count];
		lR_req.askVolumes2 = new String[lR_req.count]; 
		lR_req.askPrices3 = new String[lR_req.count];
		lR_req.askVolumes3 = new String[lR_req.count];
		lR_req.upperLimits = new String[lR_req.count];
		lR_req.lowerLimits = new String[lR_req.count];
		lR_req.listDates = new String[lR_req.count];
		lR_req.totalShares = new String[lR_req.count];
		lR_req.floatShares = new String[lR_req.count];
		lR_req.industryNames = new String[lR_req.count]; 
		lR_req.conceptNames = new String[lR_req.count];
		
		// Each record starts with 16 values. Version 2 adds 2 more, version 3 adds 1, version 4
		// adds 14, version 5 adds 3 and version 6 adds 2. For example, version 3 reads 19 values
		// per record and version 6 reads all 38. The thresholds build on each other, so these
		// blocks must stay in ascending order.
		for (int i = 0; i < lR_req.count; i++) {
			
			lR_req.codes[i] = lR_r.readString();
			lR_req.names[i] = lR_r.readName();
			lR_req.marketCodes[i] = lR_r.readString();
			lR_req.sectors[i] = lR_r.readName();
			
			lR_req.lastPrices[i] = lR_r.readString();
			lR_req.changeRates[i] = lR_r.readString();
			lR_req.statusTexts[i] = lR_r.readName();
			lR_req.openPrices[i] = lR_r.readString();
			
			lR_req.highPrices[i] = lR_r.readString();
			lR_req.lowPrices[i] = lR_r.readString();
			lR_req.closePrices[i] = lR_r.readString();
			lR_req.volumes[i] = lR_r.readString();
			lR_req.amounts[i] = lR_r.readString();
			lR_req.turnoverRates[i] = lR_r.readString();
			lR_req.peRatios[i] = lR_r.readString();
			lR_req.remarks[i] = lR_r.readName();
			// getVersion() is called again for every check and every record, so all the blocks
			// depend on the version already set on the request before decoding.
			if (lR_req.getVersion() >= 2) {
				lR_req.pbRatios[i] = lR_r.readString();
				lR_req.marketValues[i] = lR_r.readString();
			}
			if (lR_req.getVersion() >= 3) {
				lR_req.currencyCodes[i] = lR_r.readString();
			}
			if (lR_req.getVersion() >= 4) {
				lR_req.bidPrices1[i] = lR_r.readString();
				lR_req.bidVolumes1[i] = lR_r.readString();
				lR_req.bidPrices2[i] = lR_r.readString();
				lR_req.bidVolumes2[i] = lR_r.readString();
				lR_req.bidPrices3[i] = lR_r.readString();
				lR_req.bidVolumes3[i] = lR_r.readString();
				lR_req.askPrices1[i] = lR_r.readString();
				lR_req.askVolumes1[i] = lR_r.readString();
				lR_req.askPrices2[i] = lR_r.readString();
				lR_req.askVolumes2[i] = lR_r.readString();
				lR_req.askPrices3[i] = lR_r.readString();
				lR_req.askVolumes3[i] = lR_r.readString();
				lR_req.upperLimits[i] = lR_r.readString();
				lR_req.lowerLimits[i] = lR_r.readString();
			}
			if (lR_req.getVersion() >= 5) {
				lR_req.listDates[i] = lR_r.readString();
				lR_req.totalShares[i] = lR_r.readString();
				lR_req.floatShares[i] = lR_r.readString();
			}
			if (lR_req.getVersion() >= 6) {
				lR_req.industryNames[i] = lR_r.readString();
				lR_req.conceptNames[i] = lR_r.readString();
			}
		}
		// 合约列表界面按列号和以下名称读取: 同一数组的别名
		lR_req.rowCount = lR_req.count;
		// recordCount mirrors count and is assigned only when at least one record was decoded.
		lR_req.recordCount = lR_req.count;
		// These assignments copy array references, not contents: column0 and codes are the same
		// array, so a change made through either name is visible through the other.
		lR_req.column0 = lR_req.codes;
		lR_req.column1 = lR_req.names;
		lR_req.column2 = lR_req.marketCodes;
		lR_req.column3 = lR_req.sectors;
		lR_req.column4 = lR_req.lastPrices;
		lR_req.column5 = lR_req.changeRates;
		lR_req.column6 = lR_req.statusTexts;
		lR_req.column7 = lR_req.openPrices;
		lR_req.column8 = lR_req.highPrices;
		lR_req.column9 = lR_req.lowPrices;
		lR_req.column10 = lR_req.closePrices;
		lR_req.column11 = lR_req.volumes;
		lR_req.column12 = lR_req.amounts;
		lR_req.column13 = lR_req.turnoverRates;
		lR_req.column14 = lR_req.peRatios;
		lR_req.column15 = lR_req.remarks;
		lR_req.column16 = lR_req.pbRatios;
		lR_req.column17 = lR_req.marketValues;
		lR_req.column18 = lR_req.currencyCodes;
		lR_req.column19 = lR_req.bidPrices1;
		lR_req.column20 = lR_req.bidVolumes1;
		lR_req.column21 = lR_req.bidPrices2;
		lR_req.column22 = lR_req.bidVolumes2;
		lR_req.column23 = lR_req.bidPrices3;
		lR_req.column24 = lR_req.bidVolumes3;
		lR_req.column25 = lR_req.askPrices1;
		lR_req.column26 = lR_req.askVolumes1;
		lR_req.column27 = lR_req.askPrices2;
		lR_req.column28 = lR_req.askVolumes2;
		lR_req.column29 = lR_req.askPrices3;
		lR_req.column30 = lR_req.askVolumes3;
		lR_req.column31 = lR_req.upperLimits;
		lR_req.column32 = lR_req.lowerLimits;
		lR_req.column33 = lR_req.listDates;
		lR_req.column34 = lR_req.totalShares;
		lR_req.column35 = lR_req.floatShares;
		lR_req.column36 = lR_req.industryNames;
		lR_req.column37 = lR_req.conceptNames;
		lR_req.stockCodes = lR_req.codes;
		lR_req.stockNames = lR_req.names;
		// contractTypes and states both point at the marketCodes array, and statusFlags and flags
		// both point at openPrices, so each pair always holds identical values.
		lR_req.contractTypes = lR_req.marketCodes;
		lR_req.states = lR_req.marketCodes;
		lR_req.statusFlags = lR_req.openPrices;
		lR_req.flags = lR_req.openPrices;
	}

}
