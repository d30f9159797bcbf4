/*
 * Encodes a single quote request from a QuotePacket and decodes a response holding one header
 * record followed by a short-counted list of items stored as parallel arrays. The remark string at
 * the end is read only for packets whose version is above zero.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * 报价基础包编解码器
 */
public final class QuoteCodec extends PacketCodec {

    /**
     * 编码请求数据
     */
    @Override
    protected final byte[] encode(ResponseData obj) {
        QuotePacket req = (QuotePacket) obj;
        ByteWriter writer = new ByteWriter();
        // The code is written through the overload that takes 9 as a second argument, the same
        // call SecurityInfoCodec uses for its stock code.
        writer.write(req.code, 9);
        writer.writeByte(req.level);
        writer.write(req.sequence);
        writer.write(req.serial);
        writer.write(req.price);
        writer.write(req.status);

        return writer.toByteArray();
    }

    /**
     * 解码响应数据
     */
    @Override
    protected final void decode(ResponseData response) {
        QuotePacket pkt = (QuotePacket) response;
        ByteReader reader = new ByteReader(pkt.getBody());
        pkt.kind = reader.readShort();
        pkt.source = reader.readShort();
        pkt.timestamp = reader.readInt();
        pkt.title = reader.readCode();
        pkt.subtitle = reader.readName();
        pkt.volume = reader.readInt();
        pkt.itemCount = reader.readShort();
        // A negative itemCount makes this allocation throw NegativeArraySizeException, and zero
        // gives empty arrays.
        pkt.itemIds = new int[pkt.itemCount];
        pkt.itemFlags = new byte[pkt.itemCount];
        pkt.itemPrices = new int[pkt.itemCount];
        pkt.itemVolumes = new int[pkt.itemCount];
        pkt.itemAmounts = new int[pkt.itemCount];

        for (int i = 0; i < pkt.itemCount; i++) {
            pkt.itemIds[i] = reader.readInt();
            pkt.itemFlags[i] = reader.readByte();
            pkt.itemPrices[i] = reader.readInt();
            pkt.itemVolumes[i] = reader.readInt();
            pkt.itemAmounts[i] = reader.readInt();
        }

        // Version 0 bodies end after the items, and remark is left unchanged.
        if (pkt.getVersion() > 0) {
            pkt.remark = reader.readString();
        }
    }
}
