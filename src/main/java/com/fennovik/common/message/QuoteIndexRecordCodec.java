/*
 * Encodes a QuoteIndexRecord request of four strings. The reply is decoded through rows, which
 * reads a count followed by that many five-field rows into parallel arrays.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class QuoteIndexRecordCodec extends PacketCodec {

    @Override
    protected final byte[] encode(final ResponseData input) {
        final QuoteIndexRecord value = (QuoteIndexRecord) input;
        final ByteWriter writer = new ByteWriter();
        writer.writeString(value.code, false);
        writer.writeString(value.name, false);
        writer.writeString(value.market, false);
        writer.writeString(value.type, false);
        return writer.toByteArray();
    }

    @Override
    protected final void decode(final ResponseData target) {
        final QuoteIndexRecord value = (QuoteIndexRecord) target;
        final ByteReader reader = new ByteReader(value.body());
        rows(value, reader);
    }

    /**
     * Reads the short count, allocates all five arrays only when it is positive, then fills them
     * row by row. labels and remark use readText and the others use readString. A count of 2
     * consumes ten fields, and zero or less reads nothing further and leaves the arrays as they
     * were.
     */
    private void rows(final QuoteIndexRecord value, final ByteReader reader) {
        value.count = reader.readShort();
        if (value.count > 0) {
            value.ids = new String[value.count];
            value.labels = new String[value.count];
            value.values = new String[value.count];
            value.units = new String[value.count];
            value.remark = new String[value.count];
        }
        for (int i = 0; i < value.count; i++) {
            value.ids[i] = reader.readString();
            value.labels[i] = reader.readText();
            value.values[i] = reader.readString();
            value.units[i] = reader.readString();
            value.remark[i] = reader.readText();
        }
    }
}
