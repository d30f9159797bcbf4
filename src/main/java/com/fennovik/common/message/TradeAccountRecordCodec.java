/*
 * Encodes a TradeAccountRecord's ten account strings, ending with remark, and reads a token and
 * its text from the reply.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class TradeAccountRecordCodec extends PacketCodec {

    @Override
    protected final byte[] encode(final ResponseData input) {
        final TradeAccountRecord value = (TradeAccountRecord) input;
        final ByteWriter writer = new ByteWriter();
        // Fields are written in this fixed order with no count or optional parts, so the request
        // always holds exactly ten strings.
        writer.writeString(value.accountId, false);
        writer.writeString(value.accountName, false);
        writer.writeString(value.branchCode, false);
        writer.writeString(value.clientId, false);
        writer.writeString(value.accountType, false);
        writer.writeString(value.currency, false);
        writer.writeString(value.openDate, false);
        writer.writeString(value.closeDate, false);
        writer.writeString(value.status, false);
        writer.writeString(value.remark, false);
        return writer.toByteArray();
    }

    @Override
    protected final void decode(final ResponseData target) {
        final TradeAccountRecord value = (TradeAccountRecord) target;
        final ByteReader reader = new ByteReader(value.body());
        // token is read with readString before tokenText with readText, and both come from the
        // body the record already holds.
        value.token = reader.readString();
        value.tokenText = reader.readText();
    }
}
