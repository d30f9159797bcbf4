/*
 * Encodes a request built from an AuthRequestInfo and decodes its response body into dozens of
 * parallel per-row arrays on the same object. Decode reads a short row count and allocates one
 * array per field. Before the loop fills them, it points a set of positional columnNValues fields
 * and named aliases at those same arrays, so every alias sees the decoded values. Each row is read
 * field by field in a fixed order, with trailing extension fields whose presence depends on the
 * packet version.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class BlockTradeCodec extends PacketCodec {

    /**
     * 编码请求数据
     */
    @Override
    protected final byte[] encode(ResponseData obj) {
        // The object must be an AuthRequestInfo, otherwise the cast throws ClassCastException. The
        // write order below defines the request layout, and serviceNo and symbol go through the
        // overload that takes a trailing false flag.
        AuthRequestInfo req = (AuthRequestInfo) obj;
        ByteWriter writer = new ByteWriter();
        writer.write(req.actionId);
        writer.write(req.serviceNo, false);
        // priceType and marketType are written as single bytes.
        writer.writeByte(req.priceType);
        writer.writeByte(req.marketType);
        writer.write(req.reserved);
        writer.write(req.symbol, false);

        return writer.toByteArray();
    }

    /**
     * 解码响应数据
     */
    @Override
    protected final void decode(ResponseData response) {
        AuthRequestInfo pkt = (AuthRequestInfo) response;
        ByteReader reader = new ByteReader(pkt.getBody());
        // count is a short from the body. A negative value makes the first allocation throw
        // NegativeArraySizeException, and zero yields empty arrays with no rows read.
        pkt.count = reader.readShort();
        pkt.marketIds = new short[pkt.count];
        pkt.categoryIds = new short[pkt.count];
        pkt.codes = new String[pkt.count];
        pkt.names = new String[pkt.count];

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
        pkt.statuses = new int[pkt.count];
        pkt.ids = new int[pkt.count];
        pkt.orders = new int[pkt.count];
        pkt.weights = new int[pkt.count];
        pkt.scores = new int[pkt.count];
        pkt.ranks = new int[pkt.count];
        pkt.levels = new int[pkt.count];
        pkt.flags = new int[pkt.count];
        pkt.tags = new int[pkt.count];
        pkt.sources = new int[pkt.count];
        pkt.indexes = new int[pkt.count];
        pkt.ordinals = new int[pkt.count];
        pkt.rates = new int[pkt.count];
        pkt.spreads = new int[pkt.count];
        pkt.pivots = new int[pkt.count];
        pkt.widths = new int[pkt.count];
        pkt.heights = new int[pkt.count];
        // flagBytes is a byte array, unlike the int arrays around it, to match the single readByte
        // used for it in each row.
        pkt.flagBytes = new byte[pkt.count];
        pkt.extraA = new int[pkt.count];
        pkt.extraB = new int[pkt.count];
        pkt.extraC = new int[pkt.count];
        pkt.extraD = new int[pkt.count];
        pkt.extraNames = new String[pkt.count];
        pkt.extraE = new int[pkt.count];
        pkt.extraNames2 = new String[pkt.count];

        // The quote tables read each row value by its position (columnNValues) and a few by name;
        // these are the same arrays the loop below fills.
        pkt.column0Values = pkt.marketIds;
        pkt.column1Values = pkt.categoryIds;
        pkt.column2Values = pkt.codes;
        pkt.column3Values = pkt.names;
        pkt.column4Values = pkt.preClosePrices;
        pkt.column5Values = pkt.closePrices;
        pkt.column6Values = pkt.openPrices;
        pkt.column7Values = pkt.highPrices;
        pkt.column8Values = pkt.lowPrices;
        pkt.column9Values = pkt.lastPrices;
        pkt.column10Values = pkt.volumes;
        pkt.column11Values = pkt.amounts;
        pkt.column12Values = pkt.turnovers;
        pkt.column13Values = pkt.upCounts;
        pkt.column14Values = pkt.downCounts;
        pkt.column15Values = pkt.stopCounts;
        pkt.column16Values = pkt.totalCounts;
        pkt.column17Values = pkt.sellVolumes;
        pkt.column18Values = pkt.buyVolumes;
        pkt.column19Values = pkt.maxPrices;
        pkt.column20Values = pkt.minPrices;
        pkt.column21Values = pkt.openVolumes;
        pkt.column22Values = pkt.closeVolumes;
        pkt.column23Values = pkt.changes;
        pkt.column24Values = pkt.changeRates;
        pkt.column25Values = pkt.ratios;
        pkt.column26Values = pkt.statuses;
        pkt.column27Values = pkt.ids;
        pkt.column28Values = pkt.orders;
        pkt.column29Values = pkt.weights;
        pkt.column30Values = pkt.scores;
        pkt.column31Values = pkt.ranks;
        pkt.column32Values = pkt.levels;
        pkt.column33Values = pkt.flags;
        pkt.column34Values = pkt.tags;
        pkt.column35Values = pkt.sources;
        pkt.column36Values = pkt.indexes;
        pkt.column37Values = pkt.ordinals;
        pkt.column38Values = pkt.rates;
        pkt.column39Values = pkt.spreads;
        pkt.column40Values = pkt.pivots;
        pkt.column41Values = pkt.widths;
        pkt.column42Values = pkt.heights;
        pkt.column43Values = pkt.flagBytes;
        pkt.column44Values = pkt.extraA;
        pkt.column45Values = pkt.extraB;
        pkt.column46Values = pkt.extraC;
        pkt.column47Values = pkt.extraD;
        pkt.column48Values = pkt.extraNames;
        pkt.column49Values = pkt.extraE;
        pkt.column50Values = pkt.extraNames2;
        pkt.stockCodes = pkt.codes;
        pkt.stockNames = pkt.names;
        pkt.prevClosePrices = pkt.preClosePrices;
        pkt.referencePrices = pkt.preClosePrices;
        // stockCount copies the short value at this moment rather than sharing state, so changing
        // count later does not update it.
        pkt.stockCount = pkt.count;
        // These two resolve through the column aliases: prices ends up as the indexes array
        // (column 36) and bidPrices as downCounts (column 14), so each shares storage with those
        // fields.
        pkt.prices = pkt.column36Values;
        pkt.bidPrices = pkt.column14Values;
        pkt.latestPrices = pkt.lastPrices;
        // priceChanges shares indexes directly, so prices and priceChanges are the same array,
        // while changePercents shares ordinals.
        pkt.priceChanges = pkt.indexes;
        pkt.changePercents = pkt.ordinals;
        pkt.statusFlags = pkt.flagBytes;

        // Rows are read strictly in sequence with no per-row length prefix, so each reader call
        // and its order must match the sender exactly. One extra or missing read shifts every
        // later row.
        for (int i = 0; i < pkt.count; i++) {
            pkt.marketIds[i] = reader.readShort();
            pkt.categoryIds[i] = reader.readShort();
            // Unlike BasePacketCodec, codes and names come from readCode and readName rather than
            // readString and readText.
            pkt.codes[i] = reader.readCode();
            pkt.names[i] = reader.readName();
            pkt.preClosePrices[i] = reader.readInt();
            pkt.closePrices[i] = reader.readInt();
            pkt.openPrices[i] = reader.readInt();
            pkt.highPrices[i] = reader.readInt();
            pkt.lowPrices[i] = reader.readInt();
            pkt.lastPrices[i] = reader.readInt();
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
            pkt.statuses[i] = reader.readInt();
            pkt.ids[i] = reader.readInt();
            pkt.orders[i] = reader.readInt();
            pkt.weights[i] = reader.readInt();
            pkt.scores[i] = reader.readInt();
            pkt.ranks[i] = reader.readInt();
            pkt.levels[i] = reader.readInt();
            pkt.flags[i] = reader.readInt();
            pkt.tags[i] = reader.readInt();
            pkt.sources[i] = reader.readInt();
            pkt.indexes[i] = reader.readInt();
            pkt.ordinals[i] = reader.readInt();
            pkt.rates[i] = reader.readInt();
            pkt.spreads[i] = reader.readInt();
            pkt.pivots[i] = reader.readInt();
            pkt.widths[i] = reader.readInt();
            pkt.heights[i] = reader.readInt();
            // flagBytes is the only single-byte field in the fixed part of the row. Every value
            // after the two shorts and two strings, other than this one, is read as an int.
            pkt.flagBytes[i] = reader.readByte();

            // 按包版本读取扩展字段
            int version = pkt.getVersion();
            // The version thresholds are cumulative: a version 2 packet reads extraA, extraB,
            // extraC, extraD and extraNames for each row, while version 0 reads none of them.
            // Fields not read for a row keep the array defaults, 0 for ints and null for strings.
            if(version > 0) {
                pkt.extraA[i] = reader.readInt();
                pkt.extraB[i] = reader.readInt();
            }
            if(version >= 2) {
                pkt.extraC[i] = reader.readInt();
                pkt.extraD[i] = reader.readInt();
                pkt.extraNames[i] = reader.readString();
            }
            // Version 3 adds extraE after the version 2 fields, and version 4 further adds
            // extraNames2, so a version 4 row carries all seven extension values in this order.
            if(version >= 3) {
                pkt.extraE[i] = reader.readInt();
            }
            if(version >= 4) {
                pkt.extraNames2[i] = reader.readString();
            }
        }

    }
}
