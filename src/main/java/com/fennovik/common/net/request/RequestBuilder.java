package com.fennovik.common.net.request;

import com.fennovik.common.message.NewsRecord;
import com.fennovik.common.net.receive.MessageListener;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.protocol.net.PacketRequest;

/** Builds news records and wraps them in packet requests. */
public final class RequestBuilder {
  /**
   * Builds a request object and wraps it into an internal transport container.
   *
   * @param aR_code stock code
   * @param aST_code stock name
   * @param aS_exchangeCode market code
   * @param aL_plate plate category
   * @param aLL_history record count
   * @param aR_unit code array
   * @param aST_name stock name array
   * @param aPL_mMessageListener message listener
   * @param aS_priority request priority
   * @param aS_requestID request identifier
   * @return a prepared request object
   */
  public static NewsRecord build(String aR_code, String aST_code, String aS_exchangeCode,
      String aL_plate, Short aLL_history, String[] aR_unit, String[] aST_name,
      MessageListener aPL_mMessageListener, Priority aS_priority, String aS_requestID) {

    // The same request ID goes to both the record and the PacketRequest built below, so the two
    // share one identifier.
    NewsRecord lR_newsRecordtmp = new NewsRecord(aS_requestID);
    lR_newsRecordtmp.stockCode = aR_code;
    lR_newsRecordtmp.stockName = aST_code;
    lR_newsRecordtmp.marketCode = aS_exchangeCode;
    lR_newsRecordtmp.sector = aL_plate;
    lR_newsRecordtmp.count = aLL_history;
    // Both arrays are stored by reference, so later changes the caller makes to them show up in
    // the returned record.
    lR_newsRecordtmp.codes = aR_unit;
    lR_newsRecordtmp.names = aST_name;

    ConnectionConfig lS_connectionConfig = ConnectionConfig.createByIndex(8);

    // constructed for its side effects; the instance is not kept
    new PacketRequest(aS_requestID, aS_priority, lR_newsRecordtmp,
        lS_connectionConfig, false, aPL_mMessageListener);

    // Callers always get the filled record back, never the PacketRequest.
    return lR_newsRecordtmp;
  }
}
