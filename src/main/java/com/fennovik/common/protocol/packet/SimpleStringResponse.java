/*
 * Encodes a SimpleStringData request of seven strings ending in accountNo, and decodes a two-field
 * reply: content through readString, then description through readText.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class SimpleStringResponse extends PacketCodec {
    
    @Override
    protected final byte[] encode(ResponseData data) {
        SimpleStringData packet = (SimpleStringData)data;
        ByteWriter writer = new ByteWriter();
        writer.writeString(packet.branchCode, false);
        writer.writeString(packet.clientCode, false);
        writer.writeString(packet.operatorId, false);
        writer.writeString(packet.tradeDate, false);
        writer.writeString(packet.market, false);
        writer.writeString(packet.exchange, false);
        writer.writeString(packet.accountNo, false);
        return writer.toByteArray();
    }

    @Override
    protected final void decode(ResponseData data) {
        SimpleStringData packet = (SimpleStringData)data;
        ByteReader reader = new ByteReader(packet.getResponseBody());
        packet.content = reader.readString();
        packet.description = reader.readText();
        // message is assigned the same String as description, so a caller reading either field
        // gets the text that readText returned.
        packet.message = packet.description;
    }
}
