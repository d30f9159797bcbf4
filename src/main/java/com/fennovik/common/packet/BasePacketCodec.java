/*
 * Serializes a stock list request into a byte array and parses the matching response body into
 * parallel per-row arrays on the same StockListPacket. Decode reads a short row count and
 * allocates every array at that length. It then fills row i of all arrays from one sequential
 * record, so index i across the fields describes one row.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * 基础包编解码器
 */
public final class BasePacketCodec extends PacketCodec {

    /**
     * 编码请求数据
     */
    @Override
    protected final byte[] encode(ResponseData obj) {
        // The incoming object must be a StockListPacket, and any other ResponseData subtype fails
        // here with ClassCastException. Fields are written in a fixed order that the peer reads by
        // position, so reordering them changes the wire layout.
        StockListPacket req = (StockListPacket) obj;
        ByteWriter writer = new ByteWriter();
        writer.write(req.marketCode);
        writer.write(req.marketName);
        writer.writeByte(req.sortKey);
        writer.writeByte(req.sortOrder);
        writer.write(req.exchange);
        writer.write(req.currency);
        // lotSize is the only field passed with an extra false argument, which selects a different
        // ByteWriter overload from the one the other fields use.
        writer.write(req.lotSize, false);

        return writer.toByteArray();
    }

    /**
     * 解码响应数据
     */
    @Override
    protected final void decode(ResponseData response) {
        StockListPacket pkt = (StockListPacket) response;
        ByteReader reader = new ByteReader(pkt.getBody());
        pkt.count = reader.readShort();
        // A negative count makes this allocation throw NegativeArraySizeException before any row
        // is read. A zero count leaves every array empty and skips the loop.
        pkt.levels = new short[pkt.count];
        pkt.types = new short[pkt.count];
        pkt.codes = new String[pkt.count];
        pkt.names = new String[pkt.count];

        pkt.openPrices = new int[pkt.count];
        pkt.closePrices = new int[pkt.count];
        pkt.highPrices = new int[pkt.count];
        pkt.lowPrices = new int[pkt.count];
        pkt.lastPrices = new int[pkt.count];
        pkt.preClosePrices = new int[pkt.count];
        pkt.volumes = new int[pkt.count];
        pkt.amounts = new int[pkt.count];
        pkt.turnovers = new int[pkt.count];
        pkt.upCounts = new int[pkt.count];
        pkt.downCounts = new int[pkt.count];
        pkt.stopCounts = new int[pkt.count];
        pkt.flagsA = new short[pkt.count];
        pkt.flagsB = new short[pkt.count];
        pkt.nameA = new String[pkt.count];
        pkt.nameB = new String[pkt.count];
        for (int i = 0; i < pkt.count; i++) {
            pkt.levels[i] = reader.readShort();
            pkt.types[i] = reader.readShort();
            pkt.codes[i] = reader.readString();
            pkt.names[i] = reader.readText();

            pkt.openPrices[i] = reader.readInt();
            pkt.closePrices[i] = reader.readInt();
            pkt.highPrices[i] = reader.readInt();
            pkt.lowPrices[i] = reader.readInt();
            pkt.lastPrices[i] = reader.readInt();
            pkt.preClosePrices[i] = reader.readInt();
            pkt.volumes[i] = reader.readInt();
            pkt.amounts[i] = reader.readInt();
            pkt.turnovers[i] = reader.readInt();
            pkt.upCounts[i] = reader.readInt();
            pkt.downCounts[i] = reader.readInt();
            pkt.stopCounts[i] = reader.readInt();
            pkt.flagsA[i] = reader.readShort();
            pkt.flagsB[i] = reader.readShort();
            pkt.nameA[i] = reader.readString();
            pkt.nameB[i] = reader.readText();
        }
    }
}
