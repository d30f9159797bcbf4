/*
 * Encodes a stock block query into bytes and decodes the reply payload into parallel per-record
 * arrays on the StockBlockRequest that both methods receive. encode writes the session and client
 * identifiers, then adds market and exchange from version 1. decode reads a signed short record
 * count, then fills one index of every array per record. The request version decides whether one
 * extra field is present in each direction, so both sides must use the same version.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class StockBlockCodec extends PacketCodec {
  @Override
  protected final byte[] encode(ResponseData aR_req) {
    final StockBlockRequest lR_req = (StockBlockRequest) aR_req;
    final ByteWriter lR_w = new ByteWriter();
    lR_w.write(lR_req.sessionKey, false);
    lR_w.write(lR_req.branchCode, false);
    lR_w.write(lR_req.clientCode, false);
    // Market and exchange are appended only when the request version is at least 1; a version 0
    // payload ends after the client code.
    if (1 <= lR_req.getVersion()) {
      lR_w.write(lR_req.market, false);
      lR_w.write(lR_req.exchange, false);
    }
    return lR_w.toByteArray();
  }

  @Override
  protected final void decode(ResponseData aR_req) {
    final StockBlockRequest lR_req = (StockBlockRequest) aR_req;
    final ByteReader lR_r = new ByteReader(lR_req.getPayload());
    lR_req.recordCount = lR_r.readShort();
    int version = lR_req.getVersion();
    // a zero count still allocates empty arrays
    if (lR_req.recordCount < 0) {
      return;
    }
    
    lR_req.codes = new String[lR_req.recordCount];
    lR_req.marketCodes = new String[lR_req.recordCount];
    lR_req.names = new String[lR_req.recordCount]; 
    lR_req.lastPrices = new String[lR_req.recordCount];
    lR_req.changeValues = new String[lR_req.recordCount];
    lR_req.changeRates = new String[lR_req.recordCount];
    lR_req.volumes = new String[lR_req.recordCount];
    lR_req.sectors = new String[lR_req.recordCount];
    lR_req.openPrices = new String[lR_req.recordCount];
    lR_req.closePrices = new String[lR_req.recordCount];
    lR_req.industries = new String[lR_req.recordCount];
    lR_req.highPrices = new String[lR_req.recordCount]; 
    lR_req.lowPrices = new String[lR_req.recordCount];
    lR_req.amounts = new String[lR_req.recordCount];
    lR_req.turnoverRates = new String[lR_req.recordCount];
    lR_req.statusTexts = new String[lR_req.recordCount];
    lR_req.remarks = new String[lR_req.recordCount];
    // extras is created only from version 1; at version 0 it stays unassigned, and the loop below
    // never writes to it.
    if(version > 0)
    {
      lR_req.extras = new String[lR_req.recordCount];
    }
    // Each record is read as a fixed sequence of 17 values, or 18 when the version is above 0, and
    // the values must be read in exactly this order, because reading one out of place shifts every
    // later value. For example, a count of 2 at version 1 consumes 36 values after the count.
    for (int l_pos = 0; l_pos < lR_req.recordCount; l_pos++) {
      lR_req.codes[l_pos] = lR_r.readString();
      lR_req.marketCodes[l_pos] = lR_r.readString();
      lR_req.names[l_pos] = lR_r.readName();
      
      lR_req.lastPrices[l_pos] = lR_r.readString();
      lR_req.changeValues[l_pos] = lR_r.readString();
      lR_req.changeRates[l_pos] = lR_r.readString();
      lR_req.volumes[l_pos] = lR_r.readString();
      
      lR_req.sectors[l_pos] = lR_r.readName();
      lR_req.openPrices[l_pos] = lR_r.readString();
      lR_req.closePrices[l_pos] = lR_r.readString();
      
      lR_req.industries[l_pos] = lR_r.readName();
      lR_req.highPrices[l_pos] = lR_r.readString();
      lR_req.lowPrices[l_pos] = lR_r.readString();
      lR_req.amounts[l_pos] = lR_r.readString();
      
      lR_req.turnoverRates[l_pos] = lR_r.readString();
      lR_req.statusTexts[l_pos] = lR_r.readName();
      lR_req.remarks[l_pos] = lR_r.readName();
      if(version > 0)
      {
        lR_req.extras[l_pos] = lR_r.readString();
      }
    }

  }
}
