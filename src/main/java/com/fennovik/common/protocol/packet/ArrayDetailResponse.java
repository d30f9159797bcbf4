/*
 * Converts an ArrayDetailData object into request bytes, and fills the same object from the
 * response body, through the PacketCodec pair encode and decode. encode writes twelve strings in a
 * fixed order and then appends fields according to the request version. decode reads a short
 * record count, then for each record 23 fields plus up to four more chosen by the response
 * version, into parallel arrays indexed by record. Afterwards decode points rowCount and the
 * numbered column fields at those same arrays, so both sets of names see one set of data.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class ArrayDetailResponse extends PacketCodec {
    
    @Override
    protected final byte[] encode(ResponseData data) {
        // The cast requires an ArrayDetailData; any other ResponseData subtype fails here with
        // ClassCastException before anything is written.
        ArrayDetailData packet = (ArrayDetailData)data;
        ByteWriter writer = new ByteWriter();
        // Fields carry no tags, so the order of these writes is the wire layout; reordering or
        // inserting a field shifts every field after it.
        writer.writeString(packet.branchCode, false);
        writer.writeString(packet.clientCode, false);
        writer.writeString(packet.operatorId, false);
        writer.writeString(packet.tradeDate, false);
        writer.writeString(packet.market, false);
        writer.writeString(packet.exchange, false);
        writer.writeString(packet.accountType, false);
        writer.writeString(packet.accountCode, false);
        writer.writeString(packet.fundAccount, false);
        writer.writeString(packet.stockAccount, false);
        writer.writeString(packet.requestType, false);
        writer.writeString(packet.queryMode, false);
        // The version thresholds build on each other. A request version of 4 writes startDate,
        // endDate, pageSize, pageNo and sortField but not sortOrder. Version 3 writes the same as
        // version 2, because no block starts at 3. startDate and endDate go out as shorts, not
        // strings.
        if(packet.getRequestVersion() > 0) {
            writer.writeShort(packet.startDate);
            writer.writeShort(packet.endDate);
        }

        if(packet.getRequestVersion() >= 2) {
            writer.writeString(packet.pageSize, false);
        }

        if(packet.getRequestVersion() >= 4) {
            writer.writeString(packet.pageNo, false);
            writer.writeString(packet.sortField, false);
        }

        if(packet.getRequestVersion() >= 5) {
            writer.writeString(packet.sortOrder, false);
        }

        return writer.toByteArray();
    }

    @Override
    protected final void decode(ResponseData data) {
        ArrayDetailData packet = (ArrayDetailData)data;
        ByteReader reader = new ByteReader(packet.getResponseBody());
        // The count is a signed short, so it is at most 32767. A zero or negative count skips both
        // allocation and the loop, which leaves the arrays as they were before decode while
        // recordCount keeps the raw value.
        short count = reader.readShort();
        packet.recordCount = count;
        // The response version, not the request version, decides which trailing fields each record
        // carries.
        int version = packet.getResponseVersion();
        if(count > 0) {
            // All 27 arrays are sized to count, including the four bizExtras arrays, even when the
            // version will not fill them; their unread entries then stay null.
            packet.stockCodes = new String[count];
            packet.stockNames = new String[count];
            packet.marketCodes = new String[count];
            packet.prices = new String[count];
            packet.quantities = new String[count];
            packet.amounts = new String[count];
            packet.dates = new String[count];
            packet.times = new String[count];
            packet.types = new String[count];
            packet.statuses = new String[count];
            packet.remarks = new String[count];
            packet.serialNos = new String[count];
            packet.orderNos = new String[count];
            packet.fees = new String[count];
            packet.taxes = new String[count];
            packet.netAmounts = new String[count];
            packet.balances = new String[count];            
            packet.cdbz = new String[count];
            packet.bizNos = new String[count];
            packet.bizTypes = new String[count];
            packet.bizDates = new String[count];
            packet.bizTimes = new String[count];
            packet.bizFlags = new String[count];
            packet.bizExtras1 = new String[count];
            packet.bizExtras2 = new String[count];
            packet.bizExtras3 = new String[count];
            packet.bizExtras4 = new String[count];
        }

        // Records follow one another with no separator, and fields within a record are read back
        // to back, so one misread field misaligns everything after it. Each readText or readString
        // call must match how that column is encoded in the body.
        for(int index = 0; index < count; ++index) {
            packet.stockCodes[index] = reader.readString();
            packet.stockNames[index] = reader.readString();
            packet.marketCodes[index] = reader.readString();
            packet.prices[index] = reader.readText();
            packet.quantities[index] = reader.readString();
            packet.amounts[index] = reader.readText();
            packet.dates[index] = reader.readString();
            packet.times[index] = reader.readString();
            packet.types[index] = reader.readText();
            packet.statuses[index] = reader.readString();
            packet.remarks[index] = reader.readString();
            packet.serialNos[index] = reader.readText();
            packet.orderNos[index] = reader.readString();
            packet.fees[index] = reader.readText();
            packet.taxes[index] = reader.readString();
            packet.netAmounts[index] = reader.readString();
            packet.balances[index] = reader.readString();         
            packet.cdbz[index]= reader.readText();           
            System.out.println("\n -----xx cdbz xx-----"+packet.cdbz[index]);
            packet.bizNos[index] = reader.readString();
            packet.bizTypes[index] = reader.readString();
            packet.bizDates[index] = reader.readString();
            packet.bizTimes[index] = reader.readString();   
            packet.bizFlags[index] = reader.readText();
            // The extras are gated one by one on ascending thresholds. For version 4, a record
            // ends after bizExtras1 and bizExtras2, and bizExtras3 and bizExtras4 stay null.
            // Version 6 or higher reads all four.
            if(version >= 3) {
                packet.bizExtras1[index] = reader.readString();
            }

            if(version >= 4) {
                packet.bizExtras2[index] = reader.readString();
            }

            if(version >= 5) {
                packet.bizExtras3[index] = reader.readString();
            }

            if(version >= 6) {
                packet.bizExtras4[index] = reader.readString();
            }
        }
        // The margin order history (TableFiller2.fillTrade) reads the count as rowCount and the
        // columns, in the order read, as column0 to column26.
        packet.rowCount = count;
        // These assignments share array references rather than copying, so a write through
        // column17 also changes cdbz and the reverse. When count is zero or less, they alias
        // whatever the named fields held before decode.
        packet.column0 = packet.stockCodes;
        packet.column1 = packet.stockNames;
        packet.column2 = packet.marketCodes;
        packet.column3 = packet.prices;
        packet.column4 = packet.quantities;
        packet.column5 = packet.amounts;
        packet.column6 = packet.dates;
        packet.column7 = packet.times;
        packet.column8 = packet.types;
        packet.column9 = packet.statuses;
        packet.column10 = packet.remarks;
        packet.column11 = packet.serialNos;
        packet.column12 = packet.orderNos;
        packet.column13 = packet.fees;
        packet.column14 = packet.taxes;
        packet.column15 = packet.netAmounts;
        packet.column16 = packet.balances;
        packet.column17 = packet.cdbz;
        packet.column18 = packet.bizNos;
        packet.column19 = packet.bizTypes;
        packet.column20 = packet.bizDates;
        packet.column21 = packet.bizTimes;
        packet.column22 = packet.bizFlags;
        packet.column23 = packet.bizExtras1;
        packet.column24 = packet.bizExtras2;
        packet.column25 = packet.bizExtras3;
        packet.column26 = packet.bizExtras4;
    }
}
