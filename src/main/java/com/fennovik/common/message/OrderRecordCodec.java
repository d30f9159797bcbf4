/*
 * Sends an OrderRecord query of five strings plus an optional remark, and decodes a count-prefixed
 * table of fourteen columns into parallel arrays. After reading, the same arrays are exposed under
 * two more sets of names, so one decoded table also serves the product list readers.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class OrderRecordCodec extends PacketCodec {

    @Override
    protected final byte[] encode(final ResponseData input) {
        final OrderRecord value = (OrderRecord) input;
        final ByteWriter writer = new ByteWriter();
        writer.writeString(value.orderId, false);
        writer.writeString(value.stockCode, false);
        writer.writeString(value.accountId, false);
        writer.writeString(value.orderType, false);
        writer.writeString(value.orderTime, false);
        // remark is sent only when optionalCount is positive, so the request holds five or six
        // strings.
        if (value.optionalCount() > 0) {
            writer.writeString(value.remark, false);
        }
        return writer.toByteArray();
    }

    @Override
    protected final void decode(final ResponseData target) {
        final OrderRecord value = (OrderRecord) target;
        final ByteReader reader = new ByteReader(value.body());
        // A count of zero allocates fourteen empty arrays, so readers see empty columns rather
        // than stale ones. Only a negative count skips allocation, and the loop then does nothing.
        value.count = reader.readShort();
        if (value.count >= 0) {
            value.ids = new String[value.count];
            value.idSuffixes = new String[value.count];
            value.prices = new String[value.count];
            value.priceTexts = new String[value.count];
            value.quantities = new String[value.count];
            value.filled = new String[value.count];
            value.fees = new String[value.count];
            value.statuses = new String[value.count];
            value.sides = new String[value.count];
            value.channels = new String[value.count];
            value.brokers = new String[value.count];
            value.dates = new String[value.count];
            value.times = new String[value.count];
            value.notes = new String[value.count];
        }
        for (int i = 0; i < value.count; i++) {
            // Each row reads fourteen fields. idSuffixes, priceTexts and times use readText and
            // the rest use readString, an order the sender must match.
            value.ids[i] = reader.readString();
            value.idSuffixes[i] = reader.readText();
            value.prices[i] = reader.readString();
            value.priceTexts[i] = reader.readText();
            value.quantities[i] = reader.readString();
            value.filled[i] = reader.readString();
            value.fees[i] = reader.readString();
            value.statuses[i] = reader.readString();
            value.sides[i] = reader.readString();
            value.channels[i] = reader.readString();
            value.brokers[i] = reader.readString();
            value.dates[i] = reader.readString();
            value.times[i] = reader.readText();
            value.notes[i] = reader.readString();
        }
        // 现金宝产品列表按这些名称读同样的列
        value.optionNumbers = value.ids;
        value.contractCodes = value.idSuffixes;
        value.contractNames = value.prices;
        value.orderDirections = value.priceTexts;
        value.openCloseFlags = value.quantities;
        value.orderPrices = value.filled;
        value.orderQuantities = value.fees;
        value.orderTimes = value.statuses;
        value.dealQuantities = value.sides;
        value.dealAmounts = value.channels;
        value.dealAveragePrices = value.brokers;
        value.orderStatuses = value.dates;
        value.orderUsers = value.times;
        value.addresses = value.notes;
        // The second name set overlaps the first. ids backs optionNumbers, titles and typeOptions,
        // while idSuffixes backs contractCodes, productNames, amounts and codes, so each group
        // shares one array.
        value.titles = value.ids;
        value.typeOptions = value.ids;
        value.productNames = value.idSuffixes;
        value.amounts = value.idSuffixes;
        // minAmounts is the quantities column, the same array as openCloseFlags.
        value.minAmounts = value.quantities;
        value.redemptionTerms = value.filled;
        value.settlementTerms = value.fees;
        // titlesZ holds the statuses column, which it shares with orderTimes.
        value.titlesZ = value.statuses;
        value.codes = value.idSuffixes;
    }
}
