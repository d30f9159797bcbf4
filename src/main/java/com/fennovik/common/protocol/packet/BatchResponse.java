/*
 * Builds a batch request from a BatchData object and parses the batch reply back into the same
 * object. encode writes nine strings followed by batchSize as a short. decode reads a short record
 * count and then sixteen fields per record into parallel arrays, one array per column, where each
 * record uses the same index across all of them. Neither method checks a version, so both layouts
 * are fixed.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class BatchResponse extends PacketCodec {
    
    @Override
    protected final byte[] encode(ResponseData data) {
        // Passing any ResponseData that is not a BatchData throws ClassCastException here.
        BatchData packet = (BatchData)data;
        ByteWriter writer = new ByteWriter();
        writer.writeString(packet.branchCode, false);
        writer.writeString(packet.clientCode, false);
        writer.writeString(packet.operatorId, false);
        writer.writeString(packet.tradeDate, false);
        writer.writeString(packet.market, false);
        writer.writeString(packet.exchange, false);
        writer.writeString(packet.batchNo, false);
        writer.writeString(packet.batchStatus, false);
        writer.writeString(packet.batchType, false);
        // batchSize is the last request field and is written as a short, so only values in the
        // signed 16-bit range survive.
        writer.writeShort(packet.batchSize);
        return writer.toByteArray();
    }

    @Override
    protected final void decode(ResponseData data) {
        BatchData packet = (BatchData)data;
        ByteReader reader = new ByteReader(packet.getResponseBody());
        // A count of zero or less leaves the arrays unallocated and unread, so they keep their
        // earlier values, while recordCount still takes the count.
        short count = reader.readShort();
        packet.recordCount = count;
        if(count > 0) {
            packet.orderNos = new String[count];
            packet.stockCodes = new String[count];
            packet.stockNames = new String[count];
            packet.orderPrices = new String[count];
            packet.orderVolumes = new String[count];
            packet.orderAmounts = new String[count];
            packet.dealVolumes = new String[count];
            packet.dealPrices = new String[count];
            packet.dealAmounts = new String[count];
            packet.orderStatuses = new String[count];
            packet.orderDirections = new String[count];
            packet.orderTypes = new String[count];
            packet.entrustTimes = new String[count];
            packet.remarks = new String[count];
            packet.branches = new String[count];
            packet.extras = new String[count];
        }

        // Each record is sixteen consecutive fields in exactly this order. The mix of readString
        // and readText calls must mirror how each column is encoded, or every later field and
        // record is misread.
        for(int index = 0; index < count; ++index) {
            packet.orderNos[index] = reader.readString();
            packet.stockCodes[index] = reader.readString();
            packet.stockNames[index] = reader.readString();
            packet.orderPrices[index] = reader.readString();
            packet.orderVolumes[index] = reader.readText();
            packet.orderAmounts[index] = reader.readString();
            packet.dealVolumes[index] = reader.readString();
            packet.dealPrices[index] = reader.readString();
            packet.dealAmounts[index] = reader.readText();
            packet.orderStatuses[index] = reader.readString();
            packet.orderDirections[index] = reader.readText();
            packet.orderTypes[index] = reader.readString();
            packet.entrustTimes[index] = reader.readString();
            packet.remarks[index] = reader.readString();
            packet.branches[index] = reader.readString();
            packet.extras[index] = reader.readString();
        }

    }
}
