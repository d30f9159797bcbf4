/*
 * Encodes a sector query and decodes a response of short-counted rows, each made of two shorts and
 * eleven strings stored in parallel arrays. After decoding, the arrays are also published under
 * list-screen field names that share the same array objects. marketCodes is built from each row's
 * level.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class SectorInfoCodec extends PacketCodec {

    /**
     * 编码请求数据
     */
    @Override
    protected final byte[] encode(ResponseData obj) {
        SectorInfoPacket req = (SectorInfoPacket) obj;
        ByteWriter writer = new ByteWriter();
        writer.write(req.sectorCode);
        writer.write(req.sectorName);
        // startDate and endDate go through writeByte, while the other four fields use the write
        // overloads chosen by their declared types.
        writer.writeByte(req.startDate);
        writer.writeByte(req.endDate);
        writer.write(req.remark);
        writer.write(req.extra);
        req.getVersion();

        return writer.toByteArray();
    }

    /**
     * 解码响应数据
     */
    @Override
    protected final void decode(ResponseData response) {
        SectorInfoPacket pkt = (SectorInfoPacket) response;
        ByteReader reader = new ByteReader(pkt.getBody());
        pkt.kind = reader.readShort();
        // count comes after a separate kind short. A negative count throws
        // NegativeArraySizeException at the first allocation, and zero skips both loops.
        pkt.count = reader.readShort();
        pkt.getVersion();
        pkt.levels = new short[pkt.count];
        pkt.types = new short[pkt.count];
        pkt.codes = new String[pkt.count];
        pkt.names = new String[pkt.count];
        pkt.shortNames = new String[pkt.count];
        pkt.fullNames = new String[pkt.count];
        pkt.descriptions = new String[pkt.count];
        pkt.tags = new String[pkt.count];
        pkt.urls = new String[pkt.count];
        pkt.notes = new String[pkt.count];
        pkt.authors = new String[pkt.count];
        pkt.sources = new String[pkt.count];
        pkt.remarks = new String[pkt.count];

        for (int i = 0; i < pkt.count; i++) {
            pkt.levels[i] = reader.readShort();
            pkt.types[i] = reader.readShort();
            // The code uses readName while the ten fields after it use readString, so each row is
            // a fixed sequence the sender must match exactly.
            pkt.codes[i] = reader.readName();
            pkt.names[i] = reader.readString();
            pkt.shortNames[i] = reader.readString();
            pkt.fullNames[i] = reader.readString();
            pkt.descriptions[i] = reader.readString();
            pkt.tags[i] = reader.readString();
            pkt.urls[i] = reader.readString();
            pkt.notes[i] = reader.readString();
            pkt.authors[i] = reader.readString();
            pkt.sources[i] = reader.readString();
            pkt.remarks[i] = reader.readString();
        }
        // The list screens read the same values under these names.
        pkt.marketCodes = new String[pkt.count];
        for (int i = 0; i < pkt.count; i++) {
            // Each marketCodes entry is the decimal text of that row's level short; for example,
            // level 3 gives "3".
            pkt.marketCodes[i] = String.valueOf(pkt.levels[i]);
        }
        pkt.stockTypes = pkt.types;
        pkt.sectorCodes = pkt.codes;
        pkt.sectorNames = pkt.names;
        // stockCounts through turnoverRates alias the string arrays shortNames through remarks in
        // order, so they hold strings and share storage with those fields.
        pkt.stockCounts = pkt.shortNames;
        pkt.changePercents = pkt.fullNames;
        pkt.averagePrices = pkt.descriptions;
        pkt.changeAmounts = pkt.tags;
        pkt.leaderCodes = pkt.urls;
        pkt.leaderNames = pkt.notes;
        pkt.totalVolumes = pkt.authors;
        pkt.totalAmounts = pkt.sources;
        pkt.turnoverRates = pkt.remarks;



    }
}
