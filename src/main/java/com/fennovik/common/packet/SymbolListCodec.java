/*
 * Encodes a symbol list request from marketId, categoryId and a single flag byte. Decodes a
 * short-counted list of rows into four parallel arrays on the same SymbolListPacket.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * 标的列表基础包编解码器
 */
public final class SymbolListCodec extends PacketCodec {

    /**
     * 编码请求数据
     */
    @Override
    protected final byte[] encode(ResponseData obj) {
        SymbolListPacket req = (SymbolListPacket) obj;
        ByteWriter writer = new ByteWriter();
        writer.write(req.marketId);
        writer.write(req.categoryId);
        writer.writeByte(req.flag);
        return writer.toByteArray();
    }

    /**
     * 解码响应数据
     */
    @Override
    protected final void decode(ResponseData response) {
        SymbolListPacket pkt = (SymbolListPacket) response;
        ByteReader reader = new ByteReader(pkt.getBody());
        pkt.count = reader.readShort();
        // A negative count throws NegativeArraySizeException here; zero gives empty arrays and no
        // rows are read.
        pkt.codes = new short[pkt.count];
        pkt.values = new short[pkt.count];
        pkt.names = new String[pkt.count];
        pkt.descriptions = new String[pkt.count];
        for (int i = 0; i < pkt.count; i++) {
            // Each row is two shorts, a readString name and a readText description, read in this
            // fixed order.
            pkt.codes[i] = reader.readShort();
            pkt.values[i] = reader.readShort();
            pkt.names[i] = reader.readString();
            pkt.descriptions[i] = reader.readText();
        }
    }
}
