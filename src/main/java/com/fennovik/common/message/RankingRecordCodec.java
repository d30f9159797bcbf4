/*
 * Encodes a RankingRecord query of five strings, and decodes a count-prefixed ranking table of
 * twenty-three fixed columns plus two optional ones into parallel arrays. Each of those arrays is
 * then aliased one-to-one to a fund field name, so the fund trade query can read the same table
 * under its own names.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class RankingRecordCodec extends PacketCodec {

    @Override
    protected final byte[] encode(final ResponseData input) {
        final RankingRecord value = (RankingRecord) input;
        final ByteWriter writer = new ByteWriter();
        writer.writeString(value.rankType, false);
        writer.writeString(value.stockCode, false);
        writer.writeString(value.stockName, false);
        writer.writeString(value.marketCode, false);
        writer.writeString(value.period, false);
        return writer.toByteArray();
    }

    @Override
    protected final void decode(final ResponseData target) {
        final RankingRecord value = (RankingRecord) target;
        final ByteReader reader = new ByteReader(value.body());
        // The count is a signed short, and only a positive value allocates arrays and reads rows.
        value.count = reader.readShort();
        if (value.count > 0) {
            value.rank = new String[value.count];
            value.rankText = new String[value.count];
            value.code = new String[value.count];
            value.codeText = new String[value.count];
            value.name = new String[value.count];
            value.price = new String[value.count];
            value.change = new String[value.count];
            value.changeRate = new String[value.count];
            value.volume = new String[value.count];
            value.amount = new String[value.count];
            value.turnover = new String[value.count];
            value.high = new String[value.count];
            value.low = new String[value.count];
            value.open = new String[value.count];
            value.close = new String[value.count];
            value.closeText = new String[value.count];
            value.pe = new String[value.count];
            value.pb = new String[value.count];
            value.marketValue = new String[value.count];
            value.floatValue = new String[value.count];
            value.totalShares = new String[value.count];
            value.floatShares = new String[value.count];
            value.remarkText = new String[value.count];
            value.extraA = new String[value.count];
            value.extraB = new String[value.count];
            // extraCount is checked once per decode. When it is positive, each row carries two
            // extra string fields, so a row has 25 fields instead of 23 and a count of 4 reads 100
            // fields.
            final int extras = value.extraCount();
            for (int i = 0; i < value.count; i++) {
                value.rank[i] = reader.readString();
                // Only rankText, codeText, closeText and remarkText use readText. Changing any
                // read method shifts the decoding of every later field.
                value.rankText[i] = reader.readText();
                value.code[i] = reader.readString();
                value.codeText[i] = reader.readText();
                value.name[i] = reader.readString();
                value.price[i] = reader.readString();
                value.change[i] = reader.readString();
                value.changeRate[i] = reader.readString();
                value.volume[i] = reader.readString();
                value.amount[i] = reader.readString();
                value.turnover[i] = reader.readString();
                value.high[i] = reader.readString();
                value.low[i] = reader.readString();
                value.open[i] = reader.readString();
                value.close[i] = reader.readString();
                value.closeText[i] = reader.readText();
                value.pe[i] = reader.readString();
                value.pb[i] = reader.readString();
                value.marketValue[i] = reader.readString();
                value.floatValue[i] = reader.readString();
                value.totalShares[i] = reader.readString();
                value.floatShares[i] = reader.readString();
                value.remarkText[i] = reader.readText();
                if (extras > 0) {
                    // When extras is 0, the extraA and extraB slots stay null, and twoWeekReturns
                    // and threeWeekReturns below see those nulls.
                    value.extraA[i] = reader.readString();
                    value.extraB[i] = reader.readString();
                }
            }
        }
        // 基金成交查询按这些名称读同样的列
        value.fundCodes = value.rank;
        value.fundNames = value.rankText;
        value.fundTypes = value.code;
        value.netValues = value.codeText;
        value.accumulatedNetValues = value.name;
        value.netValueDates = value.price;
        value.changeRates = value.change;
        value.latestSizes = value.changeRate;
        value.latestSizeDates = value.volume;
        value.subscriptionFees = value.amount;
        // The mapping is strictly positional, with the Nth ranking column becoming the Nth fund
        // field. For example, the eleventh column, turnover, becomes redemptionFees.
        value.redemptionFees = value.turnover;
        value.dividendMethods = value.high;
        value.fundManagers = value.low;
        value.inceptionDates = value.open;
        value.yearToDateReturns = value.close;
        value.oneMonthReturns = value.closeText;
        value.threeMonthReturns = value.pe;
        value.sixMonthReturns = value.pb;
        value.oneYearReturns = value.marketValue;
        value.twoYearReturns = value.floatValue;
        value.threeYearReturns = value.totalShares;
        value.fiveYearReturns = value.floatShares;
        value.oneWeekReturns = value.remarkText;
        value.twoWeekReturns = value.extraA;
        value.threeWeekReturns = value.extraB;
    }
}
