/*
 * Encodes a security detail request and decodes a long response made of a fixed header record
 * followed by four sections, each introduced by its own short count. Every section's rows are
 * stored as parallel arrays on the same SecurityInfoPacket. The sections must be read in exactly
 * this order, because none carries a length beyond its row count.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

/**
 * 证券详细信息包编解码器
 */
public final class SecurityInfoCodec extends PacketCodec {

    /**
     * 编码请求数据
     */
    @Override
    protected final byte[] encode(ResponseData obj) {
        SecurityInfoPacket req = (SecurityInfoPacket) obj;
        ByteWriter writer = new ByteWriter();
        // stockCode is written with the extra argument 9, and the remaining fields use the
        // overloads picked by their declared types. This order is the request layout.
        writer.write(req.marketId);
        writer.write(req.stockCode, 9);
        writer.write(req.startPos);

        writer.write(req.periodType);
        writer.write(req.dataCount);

        return writer.toByteArray();
    }

    /**
     * 解码响应数据
     */
    @Override
    protected final void decode(ResponseData response) {
        SecurityInfoPacket pkt = (SecurityInfoPacket) response;
        ByteReader reader = new ByteReader(pkt.getBody());

        // The header opens with two shorts, a readCode value and a readName value, followed by
        // twenty-one ints.
        pkt.orderF = reader.readShort();
        pkt.titlesG = reader.readShort();
        pkt.orderH2 = reader.readCode();
        pkt.titlesI = reader.readName();

        pkt.orderJ2 = reader.readInt();
        pkt.titlesK = reader.readInt();
        pkt.orderL2 = reader.readInt();
        pkt.titlesM = reader.readInt();
        pkt.orderN2 = reader.readInt();
        pkt.titlesO2 = reader.readInt();
        pkt.priceA = reader.readInt();
        pkt.titlesQ2 = reader.readInt();
        pkt.orderR2 = reader.readInt();
        pkt.titlesS2 = reader.readInt();
        pkt.priceB = reader.readInt();
        pkt.priceC = reader.readInt();
        pkt.priceD = reader.readInt();
        pkt.volumeA = reader.readInt();
        pkt.volumeB = reader.readInt();
        pkt.amountA = reader.readInt();
        pkt.amountB = reader.readInt();
        pkt.levelA = reader.readInt();
        pkt.levelB = reader.readInt();
        pkt.rateA = reader.readInt();
        pkt.rateB = reader.readInt();

        // After the header ints come two more ints, a string, a single byte stored in code, and
        // two ints before the first section count.
        pkt.countA = reader.readInt();
        pkt.countB = reader.readInt();
        pkt.text = reader.readString();
        pkt.code = reader.readByte();      			// 1个字节
        pkt.serialA = reader.readInt();
        pkt.serialB = reader.readInt();

        pkt.entryCount = reader.readShort();
        // Arrays are allocated only for a positive count. For zero or negative counts the loop
        // below does not run and no exception is raised. The arrays keep whatever they referenced
        // before, which is null on a fresh packet.
        if (pkt.entryCount > 0) {
            pkt.entryIds = new int[pkt.entryCount];
            pkt.entryFlags = new int[pkt.entryCount];
            pkt.entryPrices = new int[pkt.entryCount];
            pkt.entryVolumes = new int[pkt.entryCount];

        }
        // The loop bound is the same count, so rows are read only when the arrays above were
        // allocated.
        for (int i = 0; i < pkt.entryCount; i++) {
            pkt.entryIds[i] = reader.readInt();
            pkt.entryFlags[i] = reader.readInt();
            pkt.entryPrices[i] = reader.readInt();
            pkt.entryVolumes[i] = reader.readInt();
        }

        pkt.groupCount = reader.readShort();
        // Same rule as the entry section: with a count of zero or less these arrays are not
        // replaced and the loop is skipped.
        if (pkt.groupCount > 0) {
            pkt.groupNames = new String[pkt.groupCount];
            pkt.groupCodes = new String[pkt.groupCount];
            pkt.groupFlags = new int[pkt.groupCount];
            pkt.groupLevels = new int[pkt.groupCount];
            pkt.groupRanks = new int[pkt.groupCount];

        }
        // Group rows read a readString value, then a readText value, then three ints.
        for (int i = 0; i < pkt.groupCount; i++) {

            pkt.groupNames[i] = reader.readString();
            pkt.groupCodes[i] = reader.readText();
            pkt.groupFlags[i] = reader.readInt();
            pkt.groupLevels[i] = reader.readInt();
            pkt.groupRanks[i] = reader.readInt();


        }


        // Each index row is an int, a byte, three ints and a trailing byte, so indexTypes and
        // titlesAb are byte arrays.
        pkt.indexCount = reader.readShort();
        if (pkt.indexCount > 0) {
            pkt.indexIds = new int[pkt.indexCount];
            pkt.indexTypes = new byte[pkt.indexCount];
            pkt.indexOpens = new int[pkt.indexCount];
            pkt.indexCloses = new int[pkt.indexCount];
            pkt.orderAa = new int[pkt.indexCount];
            pkt.titlesAb = new byte[pkt.indexCount];

        }
        for (int i = 0; i < pkt.indexCount; i++) {

            pkt.indexIds[i] = reader.readInt();
            pkt.indexTypes[i] = reader.readByte();			//  1个字节
            pkt.indexOpens[i] = reader.readInt();
            pkt.indexCloses[i] = reader.readInt();
            pkt.orderAa[i] = reader.readInt();
            pkt.titlesAb[i] = reader.readByte();			//  1个字节

        }


        // orderAc is the row count for the detail section, the same role entryCount, groupCount
        // and indexCount play for their sections.
        pkt.orderAc = reader.readShort();
        if (pkt.orderAc > 0) {
            pkt.detailIds = new int[pkt.orderAc];
            pkt.detailTypes = new int[pkt.orderAc];
            pkt.detailFlags = new int[pkt.orderAc];
            pkt.detailOpens = new int[pkt.orderAc];
            pkt.detailHighs = new int[pkt.orderAc];
            pkt.detailLows = new int[pkt.orderAc];
            pkt.detailCloses = new int[pkt.orderAc];
            pkt.detailVolumes = new int[pkt.orderAc];
            pkt.detailAmounts = new int[pkt.orderAc];
            pkt.detailRatios = new int[pkt.orderAc];
            pkt.detailRises = new int[pkt.orderAc];
            pkt.detailFalls = new int[pkt.orderAc];
            pkt.detailStops = new int[pkt.orderAc];
            pkt.detailSellA = new int[pkt.orderAc];
            pkt.detailSellB = new int[pkt.orderAc];
            pkt.detailBuyA = new int[pkt.orderAc];
            pkt.detailBuyB = new int[pkt.orderAc];
            pkt.detailTotals = new int[pkt.orderAc];
            pkt.detailNames = new String[pkt.orderAc];
            pkt.detailLevels = new int[pkt.orderAc];
            pkt.detailStatuses = new byte[pkt.orderAc];
            pkt.detailOrders = new int[pkt.orderAc];

        }
        // Each detail row holds eighteen ints, a readText name, an int, a single status byte and a
        // final int.
        for (int i = 0; i < pkt.orderAc; i++) {

            pkt.detailIds[i] = reader.readInt();
            pkt.detailTypes[i] = reader.readInt();
            pkt.detailFlags[i] = reader.readInt();
            pkt.detailOpens[i] = reader.readInt();
            pkt.detailHighs[i] = reader.readInt();
            pkt.detailLows[i] = reader.readInt();
            pkt.detailCloses[i] = reader.readInt();
            pkt.detailVolumes[i] = reader.readInt();
            pkt.detailAmounts[i] = reader.readInt();
            pkt.detailRatios[i] = reader.readInt();
            pkt.detailRises[i] = reader.readInt();
            pkt.detailFalls[i] = reader.readInt();
            pkt.detailStops[i] = reader.readInt();
            pkt.detailSellA[i] = reader.readInt();
            pkt.detailSellB[i] = reader.readInt();
            pkt.detailBuyA[i] = reader.readInt();
            pkt.detailBuyB[i] = reader.readInt();
            pkt.detailTotals[i] = reader.readInt();
            pkt.detailNames[i] = reader.readText();
            pkt.detailLevels[i] = reader.readInt();
            pkt.detailStatuses[i] = reader.readByte();			//  1个字节
            pkt.detailOrders[i] = reader.readInt();


        }

    }
}
