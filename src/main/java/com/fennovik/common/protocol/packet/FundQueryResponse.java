/*
 * Encodes a FundQueryData request and decodes the reply into twenty parallel per-record arrays.
 * encode writes six strings, then pageSize as a short and pageNo as a string. decode reads a short
 * record count, then allocates and fills the arrays. It then republishes them under further names:
 * count, column0 to column19 in read order, and contractNos, contractIds and repayOrders. Every
 * one of these names refers to the same array objects, so a caller reading by column number or by
 * name sees identical data.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class FundQueryResponse extends PacketCodec {
    
    @Override
    protected final byte[] encode(ResponseData data) {
        FundQueryData packet = (FundQueryData)data;
        ByteWriter writer = new ByteWriter();
        writer.writeString(packet.branchCode, false);
        writer.writeString(packet.clientCode, false);
        writer.writeString(packet.operatorId, false);
        writer.writeString(packet.tradeDate, false);
        writer.writeString(packet.market, false);
        writer.writeString(packet.exchange, false);
        // pageSize goes out as a short while pageNo goes out as a string, so the two paging values
        // have different wire types.
        writer.writeShort(packet.pageSize);
        writer.writeString(packet.pageNo, false);
        return writer.toByteArray();
    }

    @Override
    protected final void decode(ResponseData data) {
        FundQueryData packet = (FundQueryData)data;
        ByteReader reader = new ByteReader(packet.getResponseBody());
        // Both recordCount and, later, count take this value. A zero or negative count skips
        // allocation and reading, so the arrays and their aliases keep their earlier contents.
        short count = reader.readShort();
        packet.recordCount = count;
        packet.getResponseVersion();
        if(count > 0) {
            packet.accountNos = new String[count];
            packet.accountNames = new String[count];
            packet.currencies = new String[count];
            packet.balances = new String[count];
            packet.availableBalances = new String[count];
            packet.frozenBalances = new String[count];
            packet.marketValues = new String[count];
            packet.totalAssets = new String[count];
            packet.fundAvailables = new String[count];
            packet.fundFrozens = new String[count];
            packet.fundCredits = new String[count];
            packet.fundDebts = new String[count];
            packet.fundTotals = new String[count];
            packet.fundNets = new String[count];
            packet.fundIns = new String[count];
            packet.fundOuts = new String[count];
            packet.feeRates = new String[count];
            packet.fees = new String[count];
            packet.profits = new String[count];
            packet.remarks = new String[count];
        }

        // Each record is twenty consecutive fields, read in the same order as the allocations
        // above. readText is used for balances, frozenBalances, totalAssets and feeRates, and
        // readString for the rest.
        for(int index = 0; index < count; ++index) {
            packet.accountNos[index] = reader.readString();
            packet.accountNames[index] = reader.readString();
            packet.currencies[index] = reader.readString();
            packet.balances[index] = reader.readText();
            packet.availableBalances[index] = reader.readString();
            packet.frozenBalances[index] = reader.readText();
            packet.marketValues[index] = reader.readString();
            packet.totalAssets[index] = reader.readText();
            packet.fundAvailables[index] = reader.readString();
            packet.fundFrozens[index] = reader.readString();
            packet.fundCredits[index] = reader.readString();
            packet.fundDebts[index] = reader.readString();
            packet.fundTotals[index] = reader.readString();
            packet.fundNets[index] = reader.readString();
            packet.fundIns[index] = reader.readString();
            packet.fundOuts[index] = reader.readString();
            packet.feeRates[index] = reader.readText();
            packet.fees[index] = reader.readString();
            packet.profits[index] = reader.readString();
            packet.remarks[index] = reader.readString();
        }
        // The column fields receive references, not copies, so column3 and balances are the same
        // array; column numbers follow read order, so reordering the reads changes which data each
        // column number exposes.
        packet.count = count;
        packet.column0 = packet.accountNos;
        packet.column1 = packet.accountNames;
        packet.column2 = packet.currencies;
        packet.column3 = packet.balances;
        packet.column4 = packet.availableBalances;
        packet.column5 = packet.frozenBalances;
        packet.column6 = packet.marketValues;
        packet.column7 = packet.totalAssets;
        packet.column8 = packet.fundAvailables;
        packet.column9 = packet.fundFrozens;
        packet.column10 = packet.fundCredits;
        packet.column11 = packet.fundDebts;
        packet.column12 = packet.fundTotals;
        packet.column13 = packet.fundNets;
        packet.column14 = packet.fundIns;
        packet.column15 = packet.fundOuts;
        packet.column16 = packet.feeRates;
        packet.column17 = packet.fees;
        packet.column18 = packet.profits;
        packet.column19 = packet.remarks;
        // The first three arrays are also exposed under these names, so contractNos[i] is the same
        // string as accountNos[i] for each record i.
        packet.contractNos = packet.accountNos;
        packet.contractIds = packet.accountNames;
        packet.repayOrders = packet.currencies;

    }
}
