/*
 * Serializes a BlockRecord request as nine strings in a fixed order, and fills the record's
 * summary and update time from the response body it already carries.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class BlockRecordCodec extends PacketCodec {

    @Override
    protected final byte[] encode(final ResponseData input) {
        final BlockRecord value = (BlockRecord) input;
        final ByteWriter writer = new ByteWriter();
        // The write order is the wire layout, so adding, removing or reordering a field changes
        // what the peer reads.
        writer.writeString(value.blockCode, false);
        writer.writeString(value.blockName, false);
        writer.writeString(value.marketCode, false);
        writer.writeString(value.parentCode, false);
        writer.writeString(value.stockCount, false);
        writer.writeString(value.stockCodes, false);
        writer.writeString(value.stockNames, false);
        writer.writeString(value.remark, false);
        writer.writeString(value.source, false);
        return writer.toByteArray();
    }

    @Override
    protected final void decode(final ResponseData target) {
        final BlockRecord value = (BlockRecord) target;
        final ByteReader reader = new ByteReader(value.body());
        // summary has to be read before updateTime because both come in sequence from the same
        // reader.
        value.summary = reader.readText();
        value.updateTime = reader.readString();
    }
}
