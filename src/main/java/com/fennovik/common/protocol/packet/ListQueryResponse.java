/*
 * Requests a paged account list from an AccountData object and decodes the reply into eleven
 * parallel arrays. encode writes eight strings, then startIndex and endIndex narrowed to shorts.
 * decode reads a short count and, only when that count is positive, allocates the arrays and reads
 * eight fields per record, plus three sub-account fields when the response version is above zero.
 * Afterwards the arrays are also exposed as rowCount, column0 to column10, stockCodes and
 * stockNames.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class ListQueryResponse extends PacketCodec {
    
    @Override
    protected final byte[] encode(ResponseData data) {
        AccountData packet = (AccountData)data;
        ByteWriter writer = new ByteWriter();
        writer.writeString(packet.branchCode, false);
        writer.writeString(packet.clientCode, false);
        writer.writeString(packet.operatorId, false);
        writer.writeString(packet.tradeDate, false);
        writer.writeString(packet.market, false);
        writer.writeString(packet.exchange, false);
        writer.writeString(packet.pageSize, false);
        writer.writeString(packet.pageNo, false);
        // shortValue is called on startIndex and endIndex, so both must be non-null; their values
        // are narrowed to 16 bits before writing.
        writer.writeShort(packet.startIndex.shortValue());
        writer.writeShort(packet.endIndex.shortValue());
        return writer.toByteArray();
    }

    @Override
    protected final void decode(ResponseData data) {
        AccountData packet = (AccountData)data;
        ByteReader reader = new ByteReader(packet.getResponseBody());
        short count = reader.readShort();
        // The response version decides, for each record, whether three sub-account fields follow
        // the eight base fields.
        int version = packet.getResponseVersion();
        packet.recordCount = count;
        // Allocation and reading both sit inside this check, so a zero or negative count reads
        // nothing past the count itself.
        if(count > 0) {
            packet.accountNos = new String[count];
            packet.accountNames = new String[count];
            packet.accountTypes = new String[count];
            packet.currencies = new String[count];
            packet.statuses = new String[count];
            packet.openDates = new String[count];
            packet.branches = new String[count];
            packet.fundAccounts = new String[count];
            packet.subAccountNos = new String[count];
            packet.subAccountNames = new String[count];
            // The sub-account arrays are allocated at every version, so at version 0 their entries
            // stay null and column8 to column10 expose those nulls.
            packet.subAccountStatuses = new String[count];

            for(int index = 0; index < count; ++index) {
                packet.accountNos[index] = reader.readString();
                packet.accountNames[index] = reader.readText();
                packet.accountTypes[index] = reader.readString();
                packet.currencies[index] = reader.readText();
                packet.statuses[index] = reader.readString();
                packet.openDates[index] = reader.readText();
                packet.branches[index] = reader.readString();
                packet.fundAccounts[index] = reader.readString();
                if(version > 0) {
                    packet.subAccountNos[index] = reader.readString();
                    packet.subAccountNames[index] = reader.readString();
                    packet.subAccountStatuses[index] = reader.readString();
                }
            }
        }

        // the margin security lists (TableFiller2) read the records under these names
        packet.rowCount = count;
        // The column fields, stockCodes and stockNames share the arrays by reference, so
        // stockCodes[i] is accountNos[i], and a write through either name changes both.
        packet.column0 = packet.accountNos;
        packet.column1 = packet.accountNames;
        packet.column2 = packet.accountTypes;
        packet.column3 = packet.currencies;
        packet.column4 = packet.statuses;
        packet.column5 = packet.openDates;
        packet.column6 = packet.branches;
        packet.column7 = packet.fundAccounts;
        packet.column8 = packet.subAccountNos;
        packet.column9 = packet.subAccountNames;
        packet.column10 = packet.subAccountStatuses;
        packet.stockCodes = packet.accountNos;
        packet.stockNames = packet.accountNames;
    }
}
