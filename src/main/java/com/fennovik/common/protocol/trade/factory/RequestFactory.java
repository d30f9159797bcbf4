/*
 * Builds PacketRequest objects for two request kinds. createRequest fills a RequestInfo with the
 * protocol id and account code plus fixed price type 0, market type 2 and reserved 0. It takes its
 * connection config from the protocol table entry for that id and always passes true for the flag
 * that createAuthRequest takes from the caller as vip. createAuthRequest fills an AuthRequestInfo
 * from its arguments and always uses the connection config at index 4.
 */
package com.fennovik.common.protocol.trade.factory;

import com.fennovik.common.util.TextUtils2;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.Request;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.receive.MessageListener;
import com.fennovik.common.packet.AuthRequestInfo;
import com.fennovik.common.packet.RequestInfo;
import com.fennovik.common.protocol.ProtocolTable;
import com.fennovik.common.protocol.net.PacketRequest;

public final class RequestFactory
{

    public static Request createRequest(int protoId, String accountCode, MessageListener listener,
                                        Priority prt, String serverUrl, int requestTimeout) {

        RequestInfo reqInfo = new RequestInfo(serverUrl, requestTimeout);
        // The id is narrowed to short for the packet, so 32768 becomes -32768, while the protocol
        // lookup below uses the full int.
        reqInfo.protocolId = (short) protoId;
        reqInfo.accountCode = accountCode;
        reqInfo.priceType = 0;
        reqInfo.marketType = 2;
        reqInfo.reserved = 0;

        ConnectionConfig config = ConnectionConfig.create(ProtocolTable.getProtocol(protoId));
        return new PacketRequest(serverUrl, prt, reqInfo, config, true, listener);
    }

    public static PacketRequest createAuthRequest(short actionId, String servNo, byte priceType, byte marketType,
                                                  String symbol, MessageListener listener, Priority prt, String serverUrl, boolean vip,
                                                  boolean signed) {
        AuthRequestInfo reqInfo = new AuthRequestInfo(serverUrl);
        reqInfo.setSigned(signed);
        reqInfo.actionId = actionId;
        reqInfo.serviceNo = servNo;
        reqInfo.priceType = priceType;
        reqInfo.marketType = marketType;
        reqInfo.reserved = 0;
        // symbol is only set when TextUtils2 reports it non-empty and it is not "-1". Either of
        // those values leaves the field as it was after construction.
        if (!TextUtils2.isEmpty(symbol) && !symbol.equals("-1"))
            reqInfo.symbol = symbol;
        ConnectionConfig config = ConnectionConfig.createByIndex(4);
        return new PacketRequest(serverUrl, prt, reqInfo, config, vip, listener);
    }

}
