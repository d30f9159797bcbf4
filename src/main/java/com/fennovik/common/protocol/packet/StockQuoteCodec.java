/*
 * Encodes a stock quote query and decodes its reply into parallel string arrays on a
 * StockQuoteRequest. encode writes nine strings and, at level 2 or higher, the page size and page
 * index. decode reads a short record count, allocates 21 arrays and reads each record's fields in
 * order; later versions append fields to every record.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class StockQuoteCodec extends PacketCodec {

	@Override
	protected final byte[] encode(ResponseData aR_req) {
		final StockQuoteRequest lR_req = (StockQuoteRequest) aR_req;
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
		// Paging is gated by getLevel(), while the reply layout in decode depends on getVersion(),
		// so the two can differ.
		if (2 <= lR_req.getLevel()) {
			lR_w.write(lR_req.pageSize);
			lR_w.write(lR_req.pageIndex);
		}

		return lR_w.toByteArray(); 
	}

	@Override
	protected final void decode(ResponseData aR_req) {
		final StockQuoteRequest lR_req = (StockQuoteRequest) aR_req;
		final ByteReader lR_r = new ByteReader(lR_req.getPayload());
		lR_req.recordCount = lR_r.readShort();
		// A count of zero or less returns before the arrays are created, so they keep their
		// earlier values.
		if (lR_req.recordCount <= 0) {
			return;
		}
		lR_req.codes = new String[lR_req.recordCount];
		lR_req.names = new String[lR_req.recordCount];
		lR_req.marketCodes = new String[lR_req.recordCount];
		lR_req.sectors = new String[lR_req.recordCount];
		lR_req.lastPrices = new String[lR_req.recordCount];
		lR_req.changeRates = new String[lR_req.recordCount];
		lR_req.openPrices = new String[lR_req.recordCount];
		lR_req.highPrices = new String[lR_req.recordCount];
		lR_req.lowPrices = new String[lR_req.recordCount];
		lR_req.closePrices = new String[lR_req.recordCount];
		lR_req.volumes = new String[lR_req.recordCount];
		lR_req.amounts = new String[lR_req.recordCount];
		lR_req.turnoverRates = new String[lR_req.recordCount];
		lR_req.peRatios = new String[lR_req.recordCount];
		lR_req.bidPrices = new String[lR_req.recordCount];
		lR_req.bidVolumes = new String[lR_req.recordCount];
		lR_req.askPrices = new String[lR_req.recordCount];
		lR_req.askVolumes = new String[lR_req.recordCount];
		lR_req.extraA = new String[lR_req.recordCount];
		lR_req.extraB = new String[lR_req.recordCount];
		lR_req.extraC = new String[lR_req.recordCount]; 

		// A record holds 17 values at version 0, 18 from version 1 (adding askVolumes) and 21 from
		// version 2 (adding extraA to extraC). For example, 3 records at version 2 consume 63
		// values. Each value is read by position, so this order must match the payload exactly.
		for (int i = 0; i < lR_req.recordCount; i++) { 
			lR_req.codes[i] = lR_r.readString();
			lR_req.names[i] = lR_r.readName();
			lR_req.marketCodes[i] = lR_r.readString();
			lR_req.sectors[i] = lR_r.readName();
			
			lR_req.lastPrices[i] = lR_r.readString();
			lR_req.changeRates[i] = lR_r.readName();
			lR_req.openPrices[i] = lR_r.readString();
			
			lR_req.highPrices[i] = lR_r.readString();
			lR_req.lowPrices[i] = lR_r.readString();
			lR_req.closePrices[i] = lR_r.readString();
			lR_req.volumes[i] = lR_r.readString();
			lR_req.amounts[i] = lR_r.readString();
			lR_req.turnoverRates[i] = lR_r.readString();
			lR_req.peRatios[i] = lR_r.readString();
			lR_req.bidPrices[i] = lR_r.readString();
			lR_req.bidVolumes[i] = lR_r.readString();
			lR_req.askPrices[i] = lR_r.readString();
			// Below version 1 nothing is read here and the askVolumes entries stay null; reading
			// anyway would take the next field's value instead.
			if(lR_req.getVersion()>0)
			    lR_req.askVolumes[i] = lR_r.readString();
			if (lR_req.getVersion() >= 2) {
				lR_req.extraA[i] = lR_r.readString();
				lR_req.extraB[i] = lR_r.readString();
				lR_req.extraC[i] = lR_r.readString();
			}
		}
	}

}
