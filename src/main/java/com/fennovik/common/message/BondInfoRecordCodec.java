/*
 * Writes an AccountQueryResponse's eight request strings, ending with the page size, and reads two
 * paging keys back from the response body.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class BondInfoRecordCodec extends PacketCodec {

    @Override
    protected final byte[] encode(final ResponseData input) {
        // Any other ResponseData type fails this cast with ClassCastException before anything is
        // written.
        final AccountQueryResponse value = (AccountQueryResponse) input;
        final ByteWriter writer = new ByteWriter();
        writer.writeString(value.requestId, false);
        writer.writeString(value.sessionId, false);
        writer.writeString(value.userName, false);
        writer.writeString(value.password, false);
        writer.writeString(value.accountType, false);
        writer.writeString(value.startDate, false);
        writer.writeString(value.endDate, false);
        writer.writeString(value.pageSize, false);
        return writer.toByteArray();
    }

    @Override
    protected final void decode(final ResponseData target) {
        final AccountQueryResponse value = (AccountQueryResponse) target;
        final ByteReader reader = new ByteReader(value.body());
        // nextKey comes first through readString and lastKey second through readText, so swapping
        // the two lines would misassign the keys.
        value.nextKey = reader.readString();
        value.lastKey = reader.readText();
    }
}
