/*
 * Writes a MarketStatusRecord's five strings followed by two shorts for start index and query
 * count, and reads the two paging keys from the reply.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class MarketStatusRecordCodec extends PacketCodec {

    @Override
    protected final byte[] encode(final ResponseData input) {
        final MarketStatusRecord value = (MarketStatusRecord) input;
        final ByteWriter writer = new ByteWriter();
        writer.writeString(value.requestId, false);
        writer.writeString(value.sessionId, false);
        writer.writeString(value.userName, false);
        writer.writeString(value.password, false);
        writer.writeString(value.clientVersion, false);
        // The two shorts must follow all the strings in this order, because the layout is read by
        // position.
        writer.writeShort(value.startIndex);
        writer.writeShort(value.queryCount);
        return writer.toByteArray();
    }

    @Override
    protected final void decode(final ResponseData target) {
        final MarketStatusRecord value = (MarketStatusRecord) target;
        final ByteReader reader = new ByteReader(value.body());
        // The keys are read in reply order: nextKey as text, then lastKey as a string.
        value.nextKey = reader.readText();
        value.lastKey = reader.readString();
    }
}
