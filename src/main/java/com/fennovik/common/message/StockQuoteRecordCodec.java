/*
 * Encodes a StockQuoteRecord query of six strings, and decodes a count-prefixed quote table of
 * twenty columns plus three optional ones into parallel arrays. rows does the reading, then
 * aliases every column to a bond or fund field name.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class StockQuoteRecordCodec extends PacketCodec {

    @Override
    protected final byte[] encode(final ResponseData input) {
        final StockQuoteRecord value = (StockQuoteRecord) input;
        final ByteWriter writer = new ByteWriter();
        writer.writeString(value.code, false);
        writer.writeString(value.name, false);
        writer.writeString(value.marketCode, false);
        writer.writeString(value.stockType, false);
        writer.writeString(value.tradeStatus, false);
        writer.writeString(value.remark, false);
        return writer.toByteArray();
    }

    @Override
    protected final void decode(final ResponseData target) {
        final StockQuoteRecord value = (StockQuoteRecord) target;
        final ByteReader reader = new ByteReader(value.body());
        rows(value, reader);
    }

    private void rows(final StockQuoteRecord value, final ByteReader reader) {
        // Arrays are allocated and rows read only for a positive count. A zero or negative count
        // skips both but still runs the alias block, which then copies the fields' existing
        // contents.
        value.count = reader.readShort();
        if (value.count > 0) {
            value.lastPrice = new String[value.count];
            value.lastPriceText = new String[value.count];
            value.highPrice = new String[value.count];
            value.highPriceText = new String[value.count];
            value.lowPrice = new String[value.count];
            value.openPrice = new String[value.count];
            value.closePrice = new String[value.count];
            value.prevClose = new String[value.count];
            value.volume = new String[value.count];
            value.amount = new String[value.count];
            value.bid = new String[value.count];
            value.ask = new String[value.count];
            value.bidVolume = new String[value.count];
            value.askVolume = new String[value.count];
            value.turnoverRate = new String[value.count];
            value.peRatio = new String[value.count];
            value.pbRatio = new String[value.count];
            value.marketValue = new String[value.count];
            value.updateTime = new String[value.count];
            value.updateDate = new String[value.count];
            value.extraA = new String[value.count];
            value.extraB = new String[value.count];
            value.extraC = new String[value.count];
            // With a positive extraCount, each row has 23 fields instead of 20, so a count of 2
            // reads 46. With 0, the extraA, extraB and extraC slots stay null.
            final int extras = value.extraCount();
            for (int i = 0; i < value.count; i++) {
                value.lastPrice[i] = reader.readString();
                // readText is used for lastPriceText, highPriceText, updateTime, updateDate and
                // extraC, and readString for the rest. Any change here shifts every later field.
                value.lastPriceText[i] = reader.readText();
                value.highPrice[i] = reader.readString();
                value.highPriceText[i] = reader.readText();
                value.lowPrice[i] = reader.readString();
                value.openPrice[i] = reader.readString();
                value.closePrice[i] = reader.readString();
                value.prevClose[i] = reader.readString();
                value.volume[i] = reader.readString();
                value.amount[i] = reader.readString();
                value.bid[i] = reader.readString();
                value.ask[i] = reader.readString();
                value.bidVolume[i] = reader.readString();
                value.askVolume[i] = reader.readString();
                value.turnoverRate[i] = reader.readString();
                value.peRatio[i] = reader.readString();
                value.pbRatio[i] = reader.readString();
                value.marketValue[i] = reader.readString();
                value.updateTime[i] = reader.readText();
                value.updateDate[i] = reader.readText();
                if (extras > 0) {
                    value.extraA[i] = reader.readString();
                    value.extraB[i] = reader.readString();
                    value.extraC[i] = reader.readText();
                }
            }
        }
        // The bond and fund lists read the row columns by these names, in column order.
        value.codes = value.lastPrice;
        value.names = value.lastPriceText;
        value.contractNumbers = value.highPrice;
        value.accounts = value.highPriceText;
        value.bondBalances = value.lowPrice;
        value.bidPrices = value.openPrice;
        value.askPrices = value.closePrice;
        value.turnovers = value.prevClose;
        value.netPrices = value.volume;
        value.volumes = value.amount;
        value.openPrices = value.bid;
        value.weightedAveragePrices = value.ask;
        value.dealCounts = value.bidVolume;
        value.fullPrices = value.askVolume;
        // closePrices is backed by turnoverRate, not by closePrice, which backs askPrices instead.
        value.closePrices = value.turnoverRate;
        value.iopvs = value.peRatio;
        value.latestNetPrices = value.pbRatio;
        value.changes = value.marketValue;
        value.yieldsToMaturity = value.updateTime;
        value.changeRates = value.updateDate;
        value.accruedInterests = value.extraA;
        value.referenceYields = value.extraB;
        value.referenceIncomes = value.extraC;
    }

}
