/*
 * Encodes a TradeConfig request as five fields and decodes the reply into one object. The reply is
 * a fixed header of prices, times and limits, then four counted sections, each read as a short
 * count followed by that many records into parallel arrays. After the first and third sections,
 * decode binds further names to the same arrays so the views can read them. The reads must follow
 * wire order exactly, because each section's count is read right after the previous section's last
 * record.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class TradeConfigCodec extends PacketCodec
{

    @Override
    protected final byte[] encode(ResponseData e) {
        TradeConfig tc = (TradeConfig) e;
        ByteWriter writer = new ByteWriter();
        writer.put(tc.requestType);
        // The stock code is written with a width argument of 9, and the data flag is written as a
        // single byte.
        writer.put(tc.stockCode, 9);
        writer.put(tc.marketType);
        writer.putByte(tc.dataFlag);
        writer.put(tc.reserved);
        return writer.toBytes();
    }

    @Override
    protected final void decode(ResponseData e) {
        TradeConfig tc = (TradeConfig) e;
        ByteReader reader = new ByteReader(tc.getData());

        tc.listingType = reader.readShort();
        tc.boardType = reader.readShort();
        tc.shortName = reader.readString();
        tc.stockName = reader.readFixedString();
        tc.openPrice = reader.readInt();
        tc.tradeStatus = reader.readShort();
        tc.highPrice = reader.readInt();
        tc.lowPrice = reader.readInt();
        tc.latestPrice = reader.readInt();
        tc.volume = reader.readInt();
        tc.changeAmount = reader.readInt();
        tc.turnover = reader.readInt();
        tc.closePrice = reader.readInt();
        tc.prevClose = reader.readInt();
        tc.bidPrice = reader.readInt();
        tc.askPrice = reader.readInt();
        tc.averagePrice = reader.readInt();
        tc.tradeLimit = reader.readInt();
        tc.upperLimit = reader.readInt();
        tc.lowerLimit = reader.readInt();
        tc.totalShares = reader.readInt();
        tc.sessionStart = reader.readInt();
        tc.sessionEnd = reader.readInt();
        tc.breakStart = reader.readInt();
        tc.breakEnd = reader.readInt();
        tc.closeTime = reader.readInt();
        tc.auctionStart = reader.readInt();
        tc.auctionEnd = reader.readInt();
        tc.bandHigh = reader.readInt();
        tc.memo = reader.readLongString();
        tc.enabledFlag = reader.readByte();
        // rulesCount keeps the raw count. Arrays are only allocated for a positive count, so zero
        // or a negative count skips both the allocation and the loop, and the arrays keep their
        // prior values.
        int size0 = tc.rulesCount = reader.readShort();
        if (size0 > 0) {
            tc.ruleStarts = new int[size0];
            tc.ruleEnds = new int[size0];
            tc.ruleSteps = new int[size0];
            tc.ruleLimits = new int[size0];
        }
        // With rulesCount 3 the loop reads three records of four ints each, and the i-th record's
        // values go to index i of the four arrays.
        for (int i = 0; i < size0; i++) {
            tc.ruleStarts[i] = reader.readInt();
            tc.ruleEnds[i] = reader.readInt();
            tc.ruleSteps[i] = reader.readInt();
            tc.ruleLimits[i] = reader.readInt();
        }
        // The first section is the minute chart's points, the third the ticks: the views read them
        // under these names.
        tc.lastIndex = size0;
        tc.averagePrices = tc.ruleEnds;
        tc.changeRates = tc.ruleSteps;
        tc.currentVolumes = tc.ruleLimits;

        // The second section starts directly after the last rule record and is handled like the
        // first: arrays are only created for a positive count, and each channel has five values,
        // two of them strings.
        int size1 = tc.channelCount = reader.readShort();
        if (size1 > 0) {
            tc.channelNames = new String[size1];
            tc.channelCodes = new String[size1];
            tc.channelFlags = new int[size1];
            tc.channelPrices = new int[size1];
            tc.channelVolumes = new int[size1];
        }
        for (int i = 0; i < size1; i++) {
            tc.channelNames[i] = reader.readLongString();
            tc.channelCodes[i] = reader.readTextString();
            tc.channelFlags[i] = reader.readInt();
            tc.channelPrices[i] = reader.readInt();
            tc.channelVolumes[i] = reader.readInt();
        }

        int size2 = tc.levelCount = reader.readShort();
        if (size2 > 0) {
            tc.levelPrices = new int[size2];
            tc.levelFlags = new byte[size2];
            tc.levelSizes = new int[size2];
            tc.levelCounts = new int[size2];
            tc.levelSteps = new int[size2];
            tc.levelTypes = new byte[size2];
        }
        for (int i = 0; i < size2; i++) {
            tc.levelPrices[i] = reader.readInt();
            tc.levelFlags[i] = reader.readByte();
            tc.levelSizes[i] = reader.readInt();
            tc.levelCounts[i] = reader.readInt();
            tc.levelSteps[i] = reader.readInt();
            tc.levelTypes[i] = reader.readByte();
        }
        // The tick names are bound to the level arrays, so tickCount equals levelCount and
        // tickTimes[i] is the same element as levelPrices[i].
        tc.tickCount = tc.levelCount;
        tc.tickTimes = tc.levelPrices;
        tc.tickTypes = tc.levelFlags;
        tc.tickPrices = tc.levelSizes;
        tc.tickVolumes = tc.levelCounts;
        tc.tickOpenInterests = tc.levelSteps;
        tc.tickKinds = tc.levelTypes;

        // The fourth section closes the reply. Each of its records holds nine values, with the
        // name read seventh.
        int ext3 = tc.extraCount = reader.readShort();
        if (ext3 > 0) {
            tc.extraIds = new int[ext3];
            tc.extraPrices = new int[ext3];
            tc.extraVolumes = new int[ext3];
            tc.extraFlags = new int[ext3];
            tc.extraOpen = new int[ext3];
            tc.extraClose = new int[ext3];
            tc.extraNames = new String[ext3];
            tc.extraStart = new int[ext3];
            tc.extraEnd = new int[ext3];
        }
        for (int i = 0; i < ext3; i++) {
            tc.extraIds[i] = reader.readInt();
            tc.extraPrices[i] = reader.readInt();
            tc.extraVolumes[i] = reader.readInt();
            tc.extraFlags[i] = reader.readInt();
            tc.extraOpen[i] = reader.readInt();
            tc.extraClose[i] = reader.readInt();
            tc.extraNames[i] = reader.readTextString();
            tc.extraStart[i] = reader.readInt();
            tc.extraEnd[i] = reader.readInt();
        }

    }

}
