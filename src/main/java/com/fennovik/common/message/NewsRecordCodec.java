/*
 * Encodes a NewsRecord as four strings, a short count and that many code/name pairs, and decodes
 * the reply as a single news text.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class NewsRecordCodec extends PacketCodec {

    @Override
    protected final byte[] encode(final ResponseData input) {
        final NewsRecord value = (NewsRecord) input;
        final ByteWriter writer = new ByteWriter();
        writer.writeString(value.stockCode, false);
        writer.writeString(value.stockName, false);
        writer.writeString(value.marketCode, false);
        writer.writeString(value.sector, false);
        // count must not exceed the length of codes or names. Pairs go out as code then name, so a
        // count of 2 emits code0, name0, code1, name1, and zero or less emits no pairs.
        writer.writeShort(value.count);
        for (int i = 0, c = value.count;i < c;i++ ) {
            writer.writeString(value.codes[i], false);
            writer.writeString(value.names[i], false);
        }
        return writer.toByteArray();
    }

    @Override
    protected final void decode(final ResponseData target) {
        final NewsRecord value = (NewsRecord) target;
        final ByteReader reader = new ByteReader(value.body());
        value.summary = reader.readText();
    }
}
