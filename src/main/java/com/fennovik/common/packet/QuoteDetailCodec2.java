/*
 * Turns a QuoteDetail into request bytes and fills it back from reply bytes. encode writes six
 * header fields in a fixed order. decode reads a flat header, then a depth count, then one record
 * per level into parallel arrays. The reads run in wire order, so moving any line shifts every
 * later field.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class QuoteDetailCodec2 extends PacketCodec {

    @Override
    protected final byte[] encode(ResponseData e) {
        QuoteDetail qd = (QuoteDetail) e;
        ByteWriter writer = new ByteWriter();
        // The symbol is written with a width argument of 9. marketFlag is unboxed next, so a null
        // flag throws NullPointerException.
        writer.put(qd.symbolCode, 9); // 股票代码
        writer.putByte(qd.marketFlag.byteValue());
        writer.put(qd.priceScale);
        writer.put(qd.lotSize);
        writer.put(qd.minVolume);
        writer.put(qd.tradeStatus);
        return writer.toBytes();
    }

    @Override
    protected final void decode(ResponseData e) {
        QuoteDetail qd = (QuoteDetail) e;
        ByteReader reader = new ByteReader(qd.getData());
        qd.listingType = reader.readShort();
        qd.boardType = reader.readShort();
        qd.openPrice = reader.readInt();
        qd.shortName = reader.readString();
        qd.fullName = reader.readFixedString();
        qd.highPrice = reader.readInt();
        qd.lowPrice = reader.readInt();
        qd.lastPrice = reader.readInt();
        qd.volume = reader.readInt();
        qd.turnover = reader.readInt();
        qd.closePrice = reader.readInt();
        qd.sessionCount = reader.readInt();
        // the array length comes first, then the stored depth value
        int depthLevels = reader.readShort();
        qd.depthLevels = reader.readShort();
        // A negative count is clamped to 0, because new int[-1] would throw
        // NegativeArraySizeException. The arrays are then empty and the loop reads nothing, while
        // qd.depthLevels keeps its own stored value.
        if (depthLevels < 0) {
            depthLevels = 0;
        }

        qd.bidPrices = new int[depthLevels];
        qd.bidFlags = new byte[depthLevels];
        qd.askPrices = new int[depthLevels];
        qd.askVolumes = new int[depthLevels];
        qd.bidVolumes = new int[depthLevels];
        qd.askCounts = new int[depthLevels];
        qd.askFlags = new byte[depthLevels];

        // Each level is read as one interleaved record of seven values. With a count of 5 the loop
        // consumes five records, and index i in every array refers to the same level.
        for (int i = 0; i < depthLevels; i++) {
            qd.bidPrices[i] = reader.readInt();
            qd.bidFlags[i] = reader.readByte();
            qd.askPrices[i] = reader.readInt();
            qd.askVolumes[i] = reader.readInt();
            qd.bidVolumes[i] = reader.readInt();
            qd.askCounts[i] = reader.readInt();
            qd.askFlags[i] = reader.readByte();
        }
    }

}
