/*
 * Builds a holding query from a HoldingData object and decodes the holdings reply into parallel
 * per-record arrays. encode writes twelve strings, then paging and sorting fields gated by the
 * request version. decode reads a short count, then sizes twenty base arrays plus up to five more,
 * depending on the response version. It reads each record in the same order, then republishes
 * every array as column0 to column24. Allocation and reading use the same version thresholds,
 * which must be kept in step.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class StockInfoListResponse extends PacketCodec {
    
    @Override
    protected final byte[] encode(ResponseData data) {
        // Any ResponseData that is not a HoldingData throws ClassCastException at this cast.
        HoldingData packet = (HoldingData)data;
        ByteWriter writer = new ByteWriter();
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
        // The thresholds build on each other: above 0 adds the two dates as shorts, 2 adds
        // pageSize, 3 adds pageNo and sortField, and 4 adds sortOrder. In ArrayDetailResponse, by
        // contrast, pageNo and sortField start at version 4.
        if(packet.getRequestVersion() > 0) {
            writer.writeShort(packet.startDate);
            writer.writeShort(packet.endDate);
        }

        if(packet.getRequestVersion() >= 2) {
            writer.writeString(packet.pageSize, false);
        }

        if(packet.getRequestVersion() >= 3) {
            writer.writeString(packet.pageNo, false);
            writer.writeString(packet.sortField, false);
        }

        if(packet.getRequestVersion() >= 4) {
            writer.writeString(packet.sortOrder, false);
        }

        return writer.toByteArray();
    }

    @Override
    protected final void decode(ResponseData data) {
        HoldingData packet = (HoldingData)data;
        ByteReader reader = new ByteReader(packet.getResponseBody());
        // The count is a signed short, so it is at most 32767. A zero or negative count skips
        // allocation and the loop, so the arrays and their column aliases keep their earlier
        // contents.
        short count = reader.readShort();
        packet.recordCount = count;
        // rowCount is set before the records are read, so it already holds the count if a read
        // fails partway through.
        packet.rowCount = count;
        int version = packet.getResponseVersion();
        if(count > 0) {
            packet.stockCodes = new String[count];
            packet.stockNames = new String[count];
            packet.marketCodes = new String[count];
            packet.costPrices = new String[count];
            packet.holdQuantities = new String[count];
            packet.holdValues = new String[count];
            packet.availableQuantities = new String[count];
            packet.frozenQuantities = new String[count];
            packet.todayBuys = new String[count];
            packet.todayBuyCosts = new String[count];
            packet.todayCosts = new String[count];
            packet.profits = new String[count];
            packet.profitRates = new String[count];
            packet.floatProfits = new String[count];
            packet.closePrices = new String[count];
            packet.openPrices = new String[count];
            packet.highPrices = new String[count];
            packet.lowPrices = new String[count];
            packet.preCloses = new String[count];
            packet.lastPrices = new String[count];
            // Optional arrays are created only at the versions that fill them. For version 2,
            // bankCodes exists, but bankNames, currencyTypes, remarks and extras are not created
            // by this decode.
            if(version > 0) {
                packet.bankCodes = new String[count];
            }

            if(version >= 3) {
                packet.bankNames = new String[count];
            }

            if(version >= 4) {
                packet.currencyTypes = new String[count];
            }

            if(version >= 5) {
                packet.remarks = new String[count];
                packet.extras = new String[count];
            }
        }

        // Each record reads twenty base fields, then bankCodes at version 1 or higher, bankNames
        // at 3, currencyTypes at 4, and remarks plus extras at 5. Version 2 adds nothing over
        // version 1. At version 3, for example, a record ends after bankCodes and bankNames.
        for(int index = 0; index < count; ++index) {
            packet.stockCodes[index] = reader.readString();
            packet.stockNames[index] = reader.readString();
            packet.marketCodes[index] = reader.readString();
            packet.costPrices[index] = reader.readText();
            packet.holdQuantities[index] = reader.readString();
            packet.holdValues[index] = reader.readText();
            packet.availableQuantities[index] = reader.readString();
            packet.frozenQuantities[index] = reader.readText();
            packet.todayBuys[index] = reader.readString();
            packet.todayBuyCosts[index] = reader.readString();
            packet.todayCosts[index] = reader.readText();
            packet.profits[index] = reader.readString();
            packet.profitRates[index] = reader.readString();
            packet.floatProfits[index] = reader.readText();
            packet.closePrices[index] = reader.readString();
            packet.openPrices[index] = reader.readString();
            packet.highPrices[index] = reader.readString();
            packet.lowPrices[index] = reader.readString();
            packet.preCloses[index] = reader.readString();
            packet.lastPrices[index] = reader.readString();
            // These checks must use the same thresholds as the allocation block. If they drift
            // apart, the loop either stores into an array this decode did not create, or leaves a
            // trailing field unread and shifts the next record.
            if(version > 0) {
                packet.bankCodes[index] = reader.readString();
            }

            if(version >= 3) {
                packet.bankNames[index] = reader.readString();
            }

            if(version >= 4) {
                packet.currencyTypes[index] = reader.readString();
            }

            if(version >= 5) {
                packet.remarks[index] = reader.readText();
                packet.extras[index] = reader.readString();
            }
        }
        // 列表界面按列号读取: 同一数组的别名
        packet.column0 = packet.stockCodes;
        packet.column1 = packet.stockNames;
        packet.column2 = packet.marketCodes;
        packet.column3 = packet.costPrices;
        packet.column4 = packet.holdQuantities;
        packet.column5 = packet.holdValues;
        packet.column6 = packet.availableQuantities;
        packet.column7 = packet.frozenQuantities;
        packet.column8 = packet.todayBuys;
        packet.column9 = packet.todayBuyCosts;
        packet.column10 = packet.todayCosts;
        packet.column11 = packet.profits;
        packet.column12 = packet.profitRates;
        packet.column13 = packet.floatProfits;
        packet.column14 = packet.closePrices;
        packet.column15 = packet.openPrices;
        packet.column16 = packet.highPrices;
        packet.column17 = packet.lowPrices;
        packet.column18 = packet.preCloses;
        packet.column19 = packet.lastPrices;
        // column20 to column24 alias the version-dependent arrays. When the response version is
        // below a threshold, the matching column points at whatever that field held before decode.
        packet.column20 = packet.bankCodes;
        packet.column21 = packet.bankNames;
        packet.column22 = packet.currencyTypes;
        packet.column23 = packet.remarks;
        packet.column24 = packet.extras;
    }
}
