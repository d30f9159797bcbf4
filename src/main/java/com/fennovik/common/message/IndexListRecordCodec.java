/*
 * Encodes an IndexListRecord request of five strings and decodes a count-prefixed table of ten
 * columns into parallel arrays. Rows are read one after another with each column in fixed order,
 * and the same arrays are then published under a second set of names.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class IndexListRecordCodec extends PacketCodec {

    @Override
    protected final byte[] encode(final ResponseData input) {
        final IndexListRecord value = (IndexListRecord) input;
        final ByteWriter writer = new ByteWriter();
        writer.writeString(value.indexCode, false);
        writer.writeString(value.indexName, false);
        writer.writeString(value.marketCode, false);
        writer.writeString(value.category, false);
        writer.writeString(value.remark, false);
        return writer.toByteArray();
    }

    @Override
    protected final void decode(final ResponseData target) {
        final IndexListRecord value = (IndexListRecord) target;
        final ByteReader reader = new ByteReader(value.body());
        // When the count is zero or negative, no arrays are allocated and the loop is skipped, so
        // the column fields and the aliases below keep what they held before.
        value.count = reader.readShort();
        if (value.count > 0) {
            value.codes = new String[value.count];
            value.names = new String[value.count];
            value.prices = new String[value.count];
            value.changes = new String[value.count];
            value.changeRates = new String[value.count];
            value.volumes = new String[value.count];
            value.volumeTexts = new String[value.count];
            value.amounts = new String[value.count];
            value.turnovers = new String[value.count];
            value.extras = new String[value.count];
        }
        for (int i = 0; i < value.count; i++) {
            // Each row has ten fields. volumeTexts and extras use readText and the rest use
            // readString, and that mix must match the sender exactly or every later field is
            // misread.
            value.codes[i] = reader.readString();
            value.names[i] = reader.readString();
            value.prices[i] = reader.readString();
            value.changes[i] = reader.readString();
            value.changeRates[i] = reader.readString();
            value.volumes[i] = reader.readString();
            value.volumeTexts[i] = reader.readText();
            value.amounts[i] = reader.readString();
            value.turnovers[i] = reader.readString();
            value.extras[i] = reader.readText();
        }
        // 现金宝预约列表按这些名称读同样的列
        value.optionNumbers = value.codes;
        value.contractCodes = value.names;
        // contractNames and companies share the prices array, so both show the third column.
        value.contractNames = value.prices;
        value.companies = value.prices;
        value.orderDirections = value.changes;
        value.openCloseFlags = value.changeRates;
        value.orderPrices = value.volumes;
        value.orderQuantities = value.volumeTexts;
        value.orderTimes = value.amounts;
        value.dealQuantities = value.turnovers;
        value.dealAmounts = value.extras;
    }
}
