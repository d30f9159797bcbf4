/*
 * Writes a StockPageInfo request as type, title and level, then decodes the reply into the
 * remaining fields of the same object, ending with a counted list of text items.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class StockMarketCodec extends PacketCodec
{

    @Override
    protected final byte[] encode(ResponseData e) {
        StockPageInfo pg = (StockPageInfo) e;
        ByteWriter writer = new ByteWriter();

        writer.put(pg.type);
        writer.put(pg.title, 52);
        writer.put(pg.level);
        return writer.toBytes();
    }

    @Override
    protected final void decode(ResponseData e) {
        StockPageInfo pg = (StockPageInfo) e;
        ByteReader reader = new ByteReader(pg.getData());
        pg.rank = reader.readShort();
        pg.sequence = reader.readShort();
        pg.url = reader.readString();
        pg.path = reader.readString();
        pg.remark = reader.readFixedString();
        // itemCount keeps the raw count, but only a non-negative value sizes the array. A count of
        // -1 therefore leaves itemCount at -1 and items empty.
        int size = pg.itemCount = reader.readShort();
        if (size < 0) {
            size = 0;
        }
        pg.items = new String[size];
        for (int i = 0; i < size; i++) {
            pg.items[i] = reader.readTextString();
        }
    }

}
