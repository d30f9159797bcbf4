/*
 * Encodes a StockPageData list request and decodes the reply into per-stock parallel arrays, where
 * index i in every array describes the same row. The protocol version from getVersion() decides
 * both what encode appends and how many values decode reads per row, so encoder, decoder and
 * server must agree on it. After the rows are read, decode points many further fields at the same
 * arrays and builds two string arrays, so one decoded page can be read under several names.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class StockPageCodec extends PacketCodec
{

    @Override
    protected final byte[] encode(ResponseData e) {
        StockPageData pg = (StockPageData) e;

        ByteWriter writer = new ByteWriter();

        writer.put(pg.requestType);
        writer.put(pg.codeList);

        writer.putByte(pg.sortField);
        writer.putByte(pg.sortOrder);

        writer.put(pg.beginIndex);
        writer.put(pg.pageSize);

        // fieldList is only sent from version 3 on. For an older version the request ends after
        // pageSize.
        if(pg.getVersion()>=3){
            writer.put(pg.fieldList, false);
        }
        return writer.toBytes();
    }

    @Override
    protected final void decode(ResponseData e) {
        StockPageData pg = (StockPageData) e;
        ByteReader reader = new ByteReader(pg.getData());
        // The raw count goes into itemCount, and only the local size is clamped to 0 so that every
        // new array has a non-negative length. A count of -1 yields empty arrays while itemCount
        // stays -1.
        int size = pg.itemCount = reader.readShort();
        if (size < 0) {
            size = 0;
        }
        int ver = pg.getVersion();
        // All arrays are allocated at full size whatever the version, so fields a lower version
        // does not send stay 0 or null. For example, at version 2 every extraNames and detail
        // entry is left empty.
        pg.marketTypes = 	new short[size];
        pg.stockTypes =	new short[size];
        pg.stockCodes =  	new String[size];
        pg.stockNames =  	new String[size];
        pg.prevClosePrices =  	new int[size];
        pg.openPrices =  	new int[size];
        pg.highPrices =  	new int[size];
        pg.levelCodes = new int[size];
        pg.lowPrices = new int[size];
        pg.lastPrices =	new int[size];
        pg.volumes = new int[size];
        pg.amounts =	new int[size];
        pg.changes = new int[size];
        pg.changeRates =	new int[size];
        pg.groupCounts = 	new int[size];
        pg.amplitudes =	new int[size];
        pg.turnoverRates = 		new int[size];
        pg.volumeRatios =	new int[size];
        pg.sortKeys = 		new int[size];
        pg.sortFlags = 		new int[size];
        pg.sortOrders = 			new int[size];
        pg.sortLevels = 			new int[size];
        pg.sortCounts = 		new int[size];
        pg.sortTypes = 		new byte[size];
        pg.extraSizes = 	new int[size];
        pg.extraLevels = 		new int[size];
        pg.extraIds = 		new int[size];
        pg.extraPrices = 		new int[size];
        pg.extraVolumes = 		new int[size];
        pg.extraNames = 		new String[size];
        pg.detailIds = 	new int[size];
        pg.detailFlags = 	new int[size];
        pg.detailPrices = 	new int[size];
        pg.detailVolumes = 	new int[size];
        pg.detailAmounts = 	new int[size];
        pg.detailNames = 	new String[size];

        // Each row is read field by field in wire order, and a row's length grows with the
        // version. If the version here differs from the sender's, every row after the first is
        // read from the wrong offset.
        for (int i = 0; i < size; i++) {
            pg.marketTypes[i] = reader.readShort();
            pg.stockTypes[i] = reader.readShort();
            pg.stockCodes[i] = reader.readString();
            pg.stockNames[i] = reader.readFixedString();
            pg.prevClosePrices[i] = reader.readInt();
            pg.openPrices[i] = reader.readInt();
            pg.highPrices[i] = reader.readInt();
            pg.levelCodes[i] = reader.readInt();
            pg.lowPrices[i] = reader.readInt();
            pg.lastPrices[i] = reader.readInt();
            pg.volumes[i] = reader.readInt();
            pg.amounts[i] = reader.readInt();
            pg.changes[i] = reader.readInt();
            pg.changeRates[i] = reader.readInt();
            pg.groupCounts[i] = reader.readInt();
            pg.amplitudes[i] = reader.readInt();
            pg.turnoverRates[i] = reader.readInt();
            pg.volumeRatios[i] = reader.readInt();
            pg.sortKeys[i] = reader.readInt();
            pg.sortFlags[i] = reader.readInt();
            pg.sortOrders[i] = reader.readInt();
            pg.sortLevels[i] = reader.readInt();
            pg.sortCounts[i] = reader.readInt();
            pg.sortTypes[i] = reader.readByte();
            // later protocol versions append further fields to each item
            if(ver>0){
                pg.extraSizes[i] = reader.readInt();
                pg.extraLevels[i] = reader.readInt();
                pg.extraIds[i] = reader.readInt();
            }
            // The version gates stack. At version 4 a row carries 3 + 2 + 1 + 6 = 12 values beyond
            // the base fields, read in this block order.
            if(ver>=2){
                pg.extraPrices[i] = reader.readInt();
                pg.extraVolumes[i] = reader.readInt();
            }
            if(ver>=3){
                pg.extraNames[i] = reader.readLongString();
            }
            if(ver>=4){
                pg.detailIds[i] = reader.readInt();
                pg.detailFlags[i] = reader.readInt();
                pg.detailPrices[i] = reader.readInt();
                pg.detailVolumes[i] = reader.readInt();
                pg.detailAmounts[i] = reader.readInt();
                pg.detailNames[i] = reader.readLongString();
            }

        }

        // totalCount follows the last row and is only present from version 5. Below that it keeps
        // whatever value it held before decode, and order and orderValue copy that value.
        if (ver >= 5){
            pg.totalCount = reader.readShort();
        }
        // The list screens read the same values under these names.
        pg.count = pg.itemCount;
        // These copies come from itemCount, the unclamped count, not from size.
        pg.rowCount = pg.itemCount;
        pg.recordCount = pg.itemCount;
        pg.size = pg.itemCount;
        pg.f = pg.itemCount;
        pg.order = pg.totalCount;
        pg.orderValue = pg.totalCount;
        // These assignments share the same array objects, so a change made through any alias, such
        // as names[i], is seen through stockNames and every other name bound to that array.
        pg.codes = pg.stockCodes;
        pg.l = pg.stockNames;
        pg.names = pg.stockNames;
        pg.orderL2 = pg.stockNames;
        pg.marketIds = pg.marketTypes;
        pg.titlesI = pg.marketTypes;
        pg.lastClosePrices = pg.prevClosePrices;
        pg.prevClose = pg.prevClosePrices;
        pg.lastClose = pg.prevClosePrices;
        pg.referencePrices = pg.prevClosePrices;
        pg.currentPrices = pg.lastPrices;
        pg.lastPrice = pg.lastPrices;
        pg.nowPrices = pg.lastPrices;
        pg.r = pg.lastPrices;
        pg.changeAmounts = pg.changes;
        pg.changePercents = pg.changeRates;
        pg.changeRatio = pg.changeRates;
        pg.volume = pg.volumes;
        pg.totalVolumes = pg.volumes;
        pg.totalAmounts = pg.amounts;
        pg.open = pg.openPrices;
        pg.high = pg.highPrices;
        pg.low = pg.lowPrices;
        pg.haltFlags = pg.sortTypes;
        // marketCodes and statusB are new string arrays built with String.valueOf, so market type
        // 2 becomes "2". Unlike the aliases, they are snapshots and do not follow later changes to
        // marketTypes or stockTypes.
        pg.marketCodes = new String[size];
        for (int i = 0; i < size; i++) {
            pg.marketCodes[i] = String.valueOf(pg.marketTypes[i]);
        }
        pg.m = pg.prevClosePrices;
        pg.t = pg.amounts;
        pg.z = pg.changeRates;
        pg.A = pg.amplitudes;
        pg.D = pg.volumeRatios;
        // Each chained assignment binds every name on its line to the single array on the right,
        // here sortOrders.
        pg.C = pg.orderRatios = pg.committeeRatios = pg.bidRatio = pg.sortOrders;
        pg.E = pg.speeds = pg.riseSpeeds = pg.sortCounts;
        pg.bidPrice = pg.buyPrices = pg.sortKeys;
        pg.askPrice = pg.sellPrices = pg.sortFlags;
        pg.askRatio = pg.sortLevels;
        pg.transtCount = pg.groupCounts;
        // statusA shares the marketCodes array built above rather than holding its own copy.
        pg.statusA = pg.marketCodes;
        pg.statusB = new String[size];
        for (int i = 0; i < size; i++) {
            pg.statusB[i] = String.valueOf(pg.stockTypes[i]);
        }
    }

}
