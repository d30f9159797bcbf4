/*
 * Encodes a StockListData request of seven strings followed by pageSize and pageNo as shorts. It
 * decodes the reply into thirteen parallel arrays, sized by a leading short count. After reading,
 * the first seven arrays are republished by reference under second names, from yadmCodes through
 * tpdmCodes. Neither side has version-dependent fields.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class StockListResponse extends PacketCodec {
    
    @Override
    protected final byte[] encode(ResponseData data) {
        StockListData packet = (StockListData)data;
        ByteWriter writer = new ByteWriter();
        writer.writeString(packet.branchCode, false);
        writer.writeString(packet.clientCode, false);
        writer.writeString(packet.operatorId, false);
        writer.writeString(packet.tradeDate, false);
        writer.writeString(packet.startTime, false);
        writer.writeString(packet.endTime, false);
        writer.writeString(packet.market, false);
        // Unlike the requests that send pageNo as a string, this one writes both paging values as
        // shorts, so each must fit the signed 16-bit range.
        writer.writeShort(packet.pageSize);
        writer.writeShort(packet.pageNo);
        return writer.toByteArray();
    }

    @Override
    protected final void decode(ResponseData data) {
        StockListData packet = (StockListData)data;
        ByteReader reader = new ByteReader(packet.getResponseBody());
        // A zero or negative count allocates and reads nothing, so the arrays and their aliases
        // below keep their earlier contents.
        short count = reader.readShort();
        packet.recordCount = count;
        if(count > 0) {
            packet.stockCodes = new String[count];
            packet.stockNames = new String[count];
            packet.marketCodes = new String[count];
            packet.pinyinAbbrs = new String[count];
            packet.industries = new String[count];
            packet.statuses = new String[count];
            packet.remarks = new String[count];
            packet.tags = new String[count];
            packet.tradeFlags = new String[count];
            packet.listingDates = new String[count];
            packet.delistDates = new String[count];
            packet.priceSteps = new String[count];
            packet.lotSizes = new String[count];
        }

        // Each record holds thirteen fields in this order. stockNames, statuses and tradeFlags use
        // readText and the rest use readString, matching how each column is encoded.
        for(int index = 0; index < count; ++index) {
            packet.stockCodes[index] = reader.readString();
            packet.stockNames[index] = reader.readText();
            packet.marketCodes[index] = reader.readString();
            packet.pinyinAbbrs[index] = reader.readString();
            packet.industries[index] = reader.readString();
            packet.statuses[index] = reader.readText();
            packet.remarks[index] = reader.readString();
            packet.tags[index] = reader.readString();
            packet.tradeFlags[index] = reader.readText();
            packet.listingDates[index] = reader.readString();
            packet.delistDates[index] = reader.readString();
            packet.priceSteps[index] = reader.readString();
            packet.lotSizes[index] = reader.readString();
        }
        // The aliases pair by position: yadmCodes with stockCodes, typeNames with stockNames, and
        // so on down to tpdmCodes with remarks. A write through either name changes the shared
        // array.
        packet.yadmCodes = packet.stockCodes;
        packet.typeNames = packet.stockNames;
        packet.amounts = packet.marketCodes;
        packet.types = packet.pinyinAbbrs;
        packet.jysdmCodes = packet.industries;
        packet.gddmCodes = packet.statuses;
        packet.tpdmCodes = packet.remarks;

    }
}
