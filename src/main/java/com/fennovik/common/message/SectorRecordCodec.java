/*
 * Encodes a PreorderResponse's nine order strings, from account id through channel, and reads the
 * preorder number and its text from the reply.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class SectorRecordCodec extends PacketCodec {

    @Override
    protected final byte[] encode(final ResponseData input) {
        // Any other ResponseData type fails this cast before writing begins.
        final PreorderResponse value = (PreorderResponse) input;
        final ByteWriter writer = new ByteWriter();
        writer.writeString(value.accountId, false);
        writer.writeString(value.orderId, false);
        writer.writeString(value.stockCode, false);
        writer.writeString(value.direction, false);
        writer.writeString(value.price, false);
        writer.writeString(value.quantity, false);
        writer.writeString(value.orderType, false);
        writer.writeString(value.remark, false);
        writer.writeString(value.channel, false);
        return writer.toByteArray();
    }

    @Override
    protected final void decode(final ResponseData target) {
        final PreorderResponse value = (PreorderResponse) target;
        final ByteReader reader = new ByteReader(value.body());
        // The number is read as a string and the text after it, an order that must match the reply
        // layout.
        value.preorderNo = reader.readString();
        value.preorderText = reader.readText();
    }
}
