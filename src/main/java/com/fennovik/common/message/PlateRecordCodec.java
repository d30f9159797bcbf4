/*
 * Encodes a PlateRecord request of seven strings and decodes a count-prefixed table of eight
 * string columns. It then re-exposes those arrays under the names used by the fund announcement
 * list and by redemption of matured products, plus a copy of the row total.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class PlateRecordCodec extends PacketCodec {

    @Override
    protected final byte[] encode(final ResponseData input) {
        final PlateRecord value = (PlateRecord) input;
        final ByteWriter writer = new ByteWriter();
        writer.writeString(value.plateCode, false);
        writer.writeString(value.plateName, false);
        writer.writeString(value.marketCode, false);
        writer.writeString(value.plateType, false);
        writer.writeString(value.remark, false);
        writer.writeString(value.source, false);
        writer.writeString(value.updateTime, false);
        return writer.toByteArray();
    }

    @Override
    protected final void decode(final ResponseData target) {
        final PlateRecord value = (PlateRecord) target;
        final ByteReader reader = new ByteReader(value.body());
        // With a count of zero or less, no arrays are allocated and no rows are read.
        value.count = reader.readShort();
        if (value.count > 0) {
            value.stockCodes = new String[value.count];
            value.stockNames = new String[value.count];
            value.prices = new String[value.count];
            value.changes = new String[value.count];
            value.changeRates = new String[value.count];
            value.volumes = new String[value.count];
            value.amounts = new String[value.count];
            value.leaders = new String[value.count];
        }
        for (int i = 0; i < value.count; i++) {
            // All eight fields of each row use readString, so a count of 3 makes the reader
            // consume 24 strings in row order.
            value.stockCodes[i] = reader.readString();
            value.stockNames[i] = reader.readString();
            value.prices[i] = reader.readString();
            value.changes[i] = reader.readString();
            value.changeRates[i] = reader.readString();
            value.volumes[i] = reader.readString();
            value.amounts[i] = reader.readString();
            value.leaders[i] = reader.readString();
        }
        // 基金公告列表按这些名称读同样的列
        value.marketCodes = value.stockCodes;
        value.dates = value.stockNames;
        value.times = value.prices;
        value.futuresCodes = value.changes;
        value.names = value.changeRates;
        value.serialNumbers = value.volumes;
        value.plateNames = value.amounts;
        value.plateSerialNumbers = value.leaders;
        // 到期理财明细按产品代码赎回
        value.planCodes = value.stockCodes;
        // totalCount gets the same row total as count, including zero or a negative value.
        value.totalCount = value.count;
    }
}
