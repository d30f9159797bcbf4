/*
 * Encodes a StockInfoRecord query as four strings, and decodes the reply through rows into count
 * key/value pairs.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class StockInfoRecordCodec extends PacketCodec {

    @Override
    protected final byte[] encode(final ResponseData input) {
        final StockInfoRecord value = (StockInfoRecord) input;
        final ByteWriter writer = new ByteWriter();
        writer.writeString(value.stockCode, false);
        writer.writeString(value.stockName, false);
        writer.writeString(value.marketCode, false);
        writer.writeString(value.stockType, false);
        return writer.toByteArray();
    }

    @Override
    protected final void decode(final ResponseData target) {
        final StockInfoRecord value = (StockInfoRecord) target;
        final ByteReader reader = new ByteReader(value.body());
        rows(value, reader);
    }

    /**
     * Reads the short count and, only when it is positive, allocates keys and values of that
     * length. Each pair is a readString key followed by a readText value, so a count of 3 consumes
     * six fields. Zero or less leaves both arrays as they were.
     */
    private void rows(final StockInfoRecord value, final ByteReader reader) {
        value.count = reader.readShort();
        if (value.count > 0) {
            value.keys = new String[value.count];
            value.values = new String[value.count];
        }
        for (int i = 0; i < value.count; i++) {
            value.keys[i] = reader.readString();
            value.values[i] = reader.readText();
        }
    }
}
