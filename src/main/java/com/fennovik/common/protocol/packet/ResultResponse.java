/*
 * Encodes a QuoteRecord request and decodes a short result reply. encode writes twelve strings,
 * and appends sortOrder only when the request version is above zero. decode reads four fixed
 * fields with no count and no version check.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class ResultResponse extends PacketCodec {
    
    @Override
    protected final byte[] encode(ResponseData data) {
        QuoteRecord packet = (QuoteRecord)data;
        ByteWriter writer = new ByteWriter();
        writer.writeString(packet.branchCode, false);
        writer.writeString(packet.clientCode, false);
        writer.writeString(packet.operatorId, false);
        writer.writeString(packet.tradeDate, false);
        writer.writeString(packet.market, false);
        writer.writeString(packet.exchange, false);
        writer.writeString(packet.startTime, false);
        writer.writeString(packet.endTime, false);
        // enabled is the only field in this request passed true as the second writeString
        // argument; the other eleven are passed false.
        writer.writeString(packet.enabled, true);
        writer.writeString(packet.pageSize, false);
        writer.writeString(packet.pageNo, false);
        writer.writeString(packet.sortField, false);
        if(packet.getRequestVersion() > 0) {
            writer.writeString(packet.sortOrder, false);
        }

        return writer.toByteArray();
    }

    @Override
    protected final void decode(ResponseData data) {
        QuoteRecord packet = (QuoteRecord)data;
        ByteReader reader = new ByteReader(packet.getResponseBody());
        // The reply holds exactly four fields in this order. resultExtra uses readText, while the
        // other three use readString.
        packet.resultCode = reader.readString();
        packet.resultMessage = reader.readString();
        packet.resultData = reader.readString();
        packet.resultExtra = reader.readText();
    }
}
