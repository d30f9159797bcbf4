/*
 * Encodes a ConfigRecord request whose length grows with the record's extraCount, and decodes the
 * reply into a single text field.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class ConfigRecordCodec extends PacketCodec {

    @Override
    protected final byte[] encode(final ResponseData input) {
        final ConfigRecord value = (ConfigRecord) input;
        final ByteWriter writer = new ByteWriter();
        // extraCount acts as a layout level. 0 writes the six base strings, 1 adds extra for
        // seven, and 2 or more also adds the six connection strings for thirteen. A negative value
        // behaves like 0.
        final int version = value.extraCount();
        writer.writeString(value.key, false);
        writer.writeString(value.value, false);
        writer.writeString(value.type, false);
        writer.writeString(value.group, false);
        writer.writeString(value.scope, false);
        writer.writeString(value.flag, false);
        if (version > 0) {
            writer.writeString(value.extra, false);
        }
        if (version >= 2) {
            writer.writeString(value.host, false);
            writer.writeString(value.port, false);
            writer.writeString(value.protocol, false);
            writer.writeString(value.path, false);
            writer.writeString(value.user, false);
            writer.writeString(value.password, false);
        }
        return writer.toByteArray();
    }

    @Override
    protected final void decode(final ResponseData target) {
        final ConfigRecord value = (ConfigRecord) target;
        final ByteReader reader = new ByteReader(value.body());
        // The whole reply is one text value, and nothing else is read from the body.
        value.text = reader.readText();
    }
}
