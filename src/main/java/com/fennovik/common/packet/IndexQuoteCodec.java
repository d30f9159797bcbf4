/*
 * Writes an index quote request after copying its query fields into the packet's own request
 * fields, and parses the response into parallel per-row arrays. Decode reads a short row count and
 * fills one record per row. It then exposes the results under list-screen names that share the
 * same arrays, plus a marketCodes array built from each row's level value.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * 指数行情包编解码器
 */
public final class IndexQuoteCodec extends PacketCodec {

    /**
     * 编码请求数据
     */
    @Override
    protected final byte[] encode(ResponseData obj) {
        IndexQuotePacket req = (IndexQuotePacket) obj;
        // These assignments overwrite indexCode, indexName, startTime, endTime, remark and
        // extraInfo with marketId, marketType, sortKey, sortOrder, offset and count. After encode
        // those fields mirror the query fields, and anything set on them beforehand is lost.
        req.indexCode = req.marketId;
        req.indexName = req.marketType;
        req.startTime = req.sortKey;
        req.endTime = req.sortOrder;
        req.remark = req.offset;
        req.extraInfo = req.count;
        ByteWriter writer = new ByteWriter();
        writer.write(req.indexCode);
        writer.write(req.indexName);
        // startTime and endTime are written through writeByte, unlike the other four fields.
        writer.writeByte(req.startTime);
        writer.writeByte(req.endTime);
        writer.write(req.remark);
        writer.write(req.extraInfo);

        return writer.toByteArray();
    }

    /**
     * 解码响应数据
     */
    @Override
    protected final void decode(ResponseData response) {
        IndexQuotePacket pkt = (IndexQuotePacket) response;
        ByteReader reader = new ByteReader(pkt.getBody());
        // A negative count makes the first allocation throw NegativeArraySizeException. Zero
        // leaves all arrays empty and skips both loops.
        pkt.count = reader.readShort();

        pkt.levels = new short[pkt.count];
        pkt.types = new short[pkt.count];
        pkt.names = new String[pkt.count];
        pkt.descriptions = new String[pkt.count];

        pkt.openPrices = new int[pkt.count];
        pkt.closePrices = new int[pkt.count];
        pkt.highPrices = new int[pkt.count];
        pkt.lowPrices = new int[pkt.count];
        pkt.lastPrices = new int[pkt.count];
        pkt.preClosePrices = new int[pkt.count];
        pkt.volumes = new int[pkt.count];
        pkt.amounts = new int[pkt.count];
        pkt.turnovers = new int[pkt.count];
        pkt.upCounts = new int[pkt.count];
        pkt.downCounts = new int[pkt.count];
        pkt.stopCounts = new int[pkt.count];
        pkt.totalCounts = new int[pkt.count];
        pkt.sellVolumes = new int[pkt.count];
        pkt.buyVolumes = new int[pkt.count];
        pkt.maxPrices = new int[pkt.count];
        pkt.minPrices = new int[pkt.count];
        pkt.openVolumes = new int[pkt.count];
        pkt.closeVolumes = new int[pkt.count];
        pkt.changes = new int[pkt.count];
        pkt.changeRates = new int[pkt.count];
        pkt.ratios = new int[pkt.count];

        // statuses is a byte array to match the single readByte per row, while the fields around
        // it are ints.
        pkt.statuses = new byte[pkt.count];
        pkt.ids = new int[pkt.count];
        pkt.orders = new int[pkt.count];
        pkt.weights = new int[pkt.count];
        pkt.scores = new int[pkt.count];

        for (int i = 0; i < pkt.count; i++) {
            pkt.levels[i] = reader.readShort();
            pkt.types[i] = reader.readShort();
            // names holds the value read by readCode and descriptions the one read by readName,
            // and the aliases below republish them as stockCodes and stockNames.
            pkt.names[i] = reader.readCode();
            pkt.descriptions[i] = reader.readName();
            pkt.openPrices[i] = reader.readInt();
            pkt.closePrices[i] = reader.readInt();
            pkt.highPrices[i] = reader.readInt();
            pkt.lowPrices[i] = reader.readInt();
            pkt.lastPrices[i] = reader.readInt();
            pkt.preClosePrices[i] = reader.readInt();
            pkt.volumes[i] = reader.readInt();
            pkt.amounts[i] = reader.readInt();
            pkt.turnovers[i] = reader.readInt();
            pkt.upCounts[i] = reader.readInt();
            pkt.downCounts[i] = reader.readInt();
            pkt.stopCounts[i] = reader.readInt();
            pkt.totalCounts[i] = reader.readInt();
            pkt.sellVolumes[i] = reader.readInt();
            pkt.buyVolumes[i] = reader.readInt();
            pkt.maxPrices[i] = reader.readInt();
            pkt.minPrices[i] = reader.readInt();
            pkt.openVolumes[i] = reader.readInt();
            pkt.closeVolumes[i] = reader.readInt();
            pkt.changes[i] = reader.readInt();
            pkt.changeRates[i] = reader.readInt();
            pkt.ratios[i] = reader.readInt();

            pkt.statuses[i] = reader.readByte(); //单字节
            pkt.ids[i] = reader.readInt();
            pkt.orders[i] = reader.readInt();
            pkt.weights[i] = reader.readInt();
            pkt.scores[i] = reader.readInt();
        }
        // The list screens read the same values under these names.
        pkt.stockCodes = pkt.names;
        pkt.stockNames = pkt.descriptions;
        pkt.stockTypes = pkt.types;
        // marketCodes is the only new array here: each entry is the decimal text of that row's
        // level, so a level of 12 becomes "12".
        pkt.marketCodes = new String[pkt.count];
        for (int i = 0; i < pkt.count; i++) {
            pkt.marketCodes[i] = String.valueOf(pkt.levels[i]);
        }
        pkt.currentPrices = pkt.lastPrices;
        // The chained assignment makes lastClosePrices, referencePrices and preClosePrices one
        // shared array.
        pkt.lastClosePrices = pkt.referencePrices = pkt.preClosePrices;
        pkt.changeAmounts = pkt.changes;
        pkt.changePercents = pkt.changeRates;
        pkt.haltFlags = pkt.statuses;
        pkt.totalVolumes = pkt.volumes;
        pkt.totalAmounts = pkt.amounts;
        pkt.turnoverRates = pkt.turnovers;
        // settlementPrices, openInterests and positionChanges reuse closePrices, openVolumes and
        // closeVolumes, so they share storage with those fields rather than holding copies.
        pkt.settlementPrices = pkt.closePrices;
        pkt.openInterests = pkt.openVolumes;
        pkt.positionChanges = pkt.closeVolumes;

    }
}
