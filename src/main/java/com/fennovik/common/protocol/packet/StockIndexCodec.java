/*
 * Builds a stock index query and turns the reply into parallel arrays on a StockIndexRequest, then
 * exposes those arrays again under account and exchange field names. encode puts pageIndex ahead
 * of the session fields and adds exchange only at level 4 or higher. decode reads a short record
 * count and a fixed run of per-record fields. After the last record it reads trailer fields, each
 * gated by a version threshold from 1 to 5.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class StockIndexCodec extends PacketCodec {

  @Override
  protected final byte[] encode(ResponseData aR_req) {
    final StockIndexRequest lR_req = (StockIndexRequest) aR_req;
    final ByteWriter lR_w = new ByteWriter();
    // pageIndex is written first, before the session key, unlike the other encoders here; the
    // receiver reads fields by position, so this order must be kept.
    lR_w.write(lR_req.pageIndex);
    lR_w.write(lR_req.sessionKey, false);
    lR_w.write(lR_req.branchCode, false);
    lR_w.write(lR_req.clientCode, false);
    lR_w.write(lR_req.operatorId, false);
    lR_w.write(lR_req.tradeDate, false);
    lR_w.write(lR_req.startTime, false);
    lR_w.write(lR_req.endTime, false);
    lR_w.write(lR_req.market, false);
    // The exchange field is gated by getLevel(), while decode's optional fields are gated by
    // getVersion(), so the request layout and the reply layout can vary independently.
    if (4 <= lR_req.getLevel()) {
      lR_w.write(lR_req.exchange, false);
    }

    return lR_w.toByteArray();
  }

  @Override
  protected final void decode(ResponseData aR_req) {
    final StockIndexRequest lR_req = (StockIndexRequest) aR_req;
    final ByteReader lR_r = new ByteReader(lR_req.getPayload());
    lR_req.recordCount = lR_r.readShort();
    // The arrays are allocated without checking the count, so a count of 0 gives empty arrays and
    // a loop that runs zero times.
    lR_req.codes = new String[lR_req.recordCount];
    lR_req.names = new String[lR_req.recordCount];
    lR_req.marketCodes = new String[lR_req.recordCount];
    lR_req.sectors = new String[lR_req.recordCount];
    lR_req.displayNames = new String[lR_req.recordCount];
    lR_req.prices = new String[lR_req.recordCount];
    lR_req.highs = new String[lR_req.recordCount];
    lR_req.lows = new String[lR_req.recordCount];
    lR_req.closes = new String[lR_req.recordCount];
    lR_req.volumes = new String[lR_req.recordCount];
    lR_req.amounts = new String[lR_req.recordCount];
    lR_req.rates = new String[lR_req.recordCount];
    lR_req.levels = new String[lR_req.recordCount];
    lR_req.extras = new String[lR_req.recordCount];
    final int lI_version = lR_req.getVersion();
    for (int i = 0; i < lR_req.recordCount; i++) {
      lR_req.codes[i] = lR_r.readString();
      lR_req.names[i] = lR_r.readName();
      lR_req.marketCodes[i] = lR_r.readString();
      lR_req.sectors[i] = lR_r.readName();
      // displayNames joins the record's name and market code with one space; for example, name
      // "Alpha" with code "600000" gives "Alpha 600000". The value is built from fields already
      // read and consumes nothing from the payload.
      lR_req.displayNames[i] = String.format("%s %s", lR_req.names[i],
          lR_req.marketCodes[i]);

      lR_req.prices[i] = lR_r.readString();
      lR_req.highs[i] = lR_r.readString();
      lR_req.lows[i] = lR_r.readString();
      lR_req.closes[i] = lR_r.readName();
      lR_req.volumes[i] = lR_r.readString();
      lR_req.amounts[i] = lR_r.readString();
      lR_req.rates[i] = lR_r.readName();

      // From version 4 each record carries two more strings; below that, levels and extras keep
      // null entries.
      if (4 <= lI_version) {
        lR_req.levels[i] = lR_r.readString();
        lR_req.extras[i] = lR_r.readString();
      }
    }
    // The trailer is read only after every record, so where it starts depends on the count and the
    // per-record layout. At version 5 it holds summary, sortField, fromDate, toDate, pageSize and
    // remark, in that order.
    if (0 < lI_version) {
      lR_req.summary = lR_r.readName();
    }

    if (2 <= lI_version) {
      lR_req.sortField = lR_r.readString();
    }

    if (3 <= lI_version) {
      lR_req.fromDate = lR_r.readName();
      lR_req.toDate = lR_r.readName();
    }

    if (4 <= lI_version) {
      lR_req.pageSize = lR_r.readShort();
    }

    if (5 <= lI_version) {
      lR_req.remark = lR_r.readName();
    }
    // LoginSession.addAlternateAccount/addAccount read the holder accounts under these names
    lR_req.sessionType = lR_req.recordCount;
    lR_req.exchangeCodes = lR_req.codes;
    lR_req.exchangeShortNames = lR_req.names;
    lR_req.stockCodes = lR_req.marketCodes;
    lR_req.stockNames = lR_req.displayNames;
    lR_req.stockNames2 = lR_req.displayNames;
    lR_req.secondaryCodes = lR_req.sectors;
    lR_req.extraNames = lR_req.prices;
    lR_req.extraNames2 = lR_req.highs;
    lR_req.extraFlags = lR_req.lows;
    lR_req.aliases = lR_req.closes;
    lR_req.accountTypes = lR_req.volumes;
    // LoginManager.addLoginRecord (collateral account login) reads them under these
    lR_req.loginLevel = lR_req.recordCount;
    lR_req.accountNames = lR_req.displayNames;
    lR_req.accountSecondNames = lR_req.displayNames;
    lR_req.accountStatus = lR_req.sectors;
    lR_req.accountLimits = lR_req.codes;
    lR_req.exchangeNames = lR_req.marketCodes;
    lR_req.accountCodes = lR_req.marketCodes;
    lR_req.accountFlags = lR_req.lows;
    lR_req.accountExtra = lR_req.names;
    lR_req.accountOptions = lR_req.codes;
    lR_req.tradeStatus = lR_req.sortField;
    // accountNo and branchNo come from the first row only; when there are no records they are not
    // assigned and keep their earlier values.
    if (lR_req.recordCount > 0) {
      lR_req.accountNo = lR_req.sectors[0];
      lR_req.branchNo = lR_req.lows[0];
    }
  }
}
