/*
 * Sends a paged list request for an ExtendedListData object and decodes the reply into twenty
 * parallel string arrays, one per column. encode writes eight strings, then startIndex and
 * endIndex as shorts. decode reads a short count first, uses it to size every array, and then
 * fills them record by record in a single pass. Neither method checks a version, so the request
 * and response layouts do not vary.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class ExtendedListResponse extends PacketCodec {
    
    @Override
    protected final byte[] encode(ResponseData data) {
        ExtendedListData packet = (ExtendedListData)data;
        ByteWriter writer = new ByteWriter();
        writer.writeString(packet.branchCode, false);
        writer.writeString(packet.clientCode, false);
        writer.writeString(packet.operatorId, false);
        writer.writeString(packet.tradeDate, false);
        writer.writeString(packet.market, false);
        writer.writeString(packet.exchange, false);
        writer.writeString(packet.pageSize, false);
        writer.writeString(packet.pageNo, false);
        // The paging values pageSize and pageNo are sent as strings, but the index range goes out
        // as two shorts, start before end.
        writer.writeShort(packet.startIndex);
        writer.writeShort(packet.endIndex);
        return writer.toByteArray();
    }

    @Override
    protected final void decode(ResponseData data) {
        ExtendedListData packet = (ExtendedListData)data;
        ByteReader reader = new ByteReader(packet.getResponseBody());
        // The count is a signed short, so it is at most 32767. Zero or a negative count allocates
        // nothing and reads nothing more, leaving the arrays with their earlier contents.
        short count = reader.readShort();
        packet.recordCount = count;
        // All twenty arrays get the same length, count, so index i across them describes one
        // record, and stockCodes.length gives the length of every one.
        if(count > 0) {
            packet.stockCodes = new String[count];
            packet.stockNames = new String[count];
            packet.marketCodes = new String[count];
            packet.industries = new String[count];
            packet.prices = new String[count];
            packet.volumes = new String[count];
            packet.amounts = new String[count];
            packet.buyCodes = new String[count];
            packet.sellCodes = new String[count];
            packet.priceSteps = new String[count];
            packet.lotSizes = new String[count];
            packet.tradeTypes = new String[count];
            packet.statuses = new String[count];
            packet.remarks = new String[count];
            packet.tags = new String[count];
            packet.extraAs = new String[count];
            packet.extraBs = new String[count];
            packet.extraCs = new String[count];
            packet.extraDs = new String[count];
            packet.extraEs = new String[count];
        }

        // Each record is twenty reads in this order. From extraAs to extraEs the calls alternate
        // between readText and readString, and each call must match the encoding of that column or
        // the following fields shift.
        for(int index = 0; index < count; ++index) {
            packet.stockCodes[index] = reader.readString();
            packet.stockNames[index] = reader.readString();
            packet.marketCodes[index] = reader.readString();
            packet.industries[index] = reader.readString();
            packet.prices[index] = reader.readText();
            packet.volumes[index] = reader.readString();
            packet.amounts[index] = reader.readString();
            packet.buyCodes[index] = reader.readString();
            packet.sellCodes[index] = reader.readString();
            packet.priceSteps[index] = reader.readText();
            packet.lotSizes[index] = reader.readString();
            packet.tradeTypes[index] = reader.readText();
            packet.statuses[index] = reader.readString();
            packet.remarks[index] = reader.readText();
            packet.tags[index] = reader.readString();
            packet.extraAs[index] = reader.readText();
            packet.extraBs[index] = reader.readString();
            packet.extraCs[index] = reader.readText();
            packet.extraDs[index] = reader.readString();
            packet.extraEs[index] = reader.readText();
        }

    }
}
