/*
 * Sends a StockSummaryResponse request of nine strings, led by sessionKey, and decodes a
 * fixed-layout binary quote reply into the same object. decode reads a header of two shorts, a
 * byte and an int, then 25 longs, then three strings. After those come optional fields, added step
 * by step according to the response version. Each decode ends by writing a debug log line under
 * the "Trade" tag.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;
import com.fennovik.common.log.Logger;

public final class ShareQuotaResponse extends PacketCodec {
    
    @Override
    protected final byte[] encode(ResponseData data) {
        StockSummaryResponse packet = (StockSummaryResponse)data;
        ByteWriter writer = new ByteWriter();
        // sessionKey comes first here, ahead of branchCode, unlike the other requests in this
        // package, which start with branchCode.
        writer.writeString(packet.sessionKey, false);
        writer.writeString(packet.branchCode, false);
        writer.writeString(packet.clientCode, false);
        writer.writeString(packet.operatorId, false);
        writer.writeString(packet.tradeDate, false);
        writer.writeString(packet.startTime, false);
        writer.writeString(packet.endTime, false);
        writer.writeString(packet.market, false);
        writer.writeString(packet.exchange, false);
        return writer.toByteArray();
    }

    @Override
    protected final void decode(ResponseData data) {
        StockSummaryResponse packet = (StockSummaryResponse)data;
        ByteReader reader = new ByteReader(packet.getResponseBody());
        // The header types fix the byte positions of everything after them, so the reads must stay
        // short, short, byte, int in this order.
        packet.recordCount = reader.readShort();
        packet.pageSize = reader.readShort();
        packet.sortField = reader.readByte();
        packet.sortOrder = reader.readInt();
        // All 25 values from priceScale to askVolume10 are read as longs; from askPrice1 onward
        // they alternate price then volume for levels 1 to 10.
        packet.priceScale = reader.readLong();
        packet.openPrice = reader.readLong();
        packet.highPrice = reader.readLong();
        packet.lowPrice = reader.readLong();
        packet.closePrice = reader.readLong();
        packet.askPrice1 = reader.readLong();
        packet.askVolume1 = reader.readLong();
        packet.askPrice2 = reader.readLong();
        packet.askVolume2 = reader.readLong();
        packet.askPrice3 = reader.readLong();
        packet.askVolume3 = reader.readLong();
        packet.askPrice4 = reader.readLong();
        packet.askVolume4 = reader.readLong();
        packet.askPrice5 = reader.readLong();
        packet.askVolume5 = reader.readLong();
        packet.askPrice6 = reader.readLong();
        packet.askVolume6 = reader.readLong();
        packet.askPrice7 = reader.readLong();
        packet.askVolume7 = reader.readLong();
        packet.askPrice8 = reader.readLong();
        packet.askVolume8 = reader.readLong();
        packet.askPrice9 = reader.readLong();
        packet.askVolume9 = reader.readLong();
        packet.askPrice10 = reader.readLong();
        packet.askVolume10 = reader.readLong();
        packet.stockName = reader.readString();
        packet.stockCode = reader.readString();
        packet.marketCode = reader.readString();
        // Each version step adds fields. Version 1 adds pinyinAbbr, version 2 adds industry and
        // industryCode, version 3 adds status (a short) and remark, and version 4 adds tag. Fields
        // for steps the version does not reach keep their values from before decode.
        if (packet.getResponseVersion() > 0) {
            packet.pinyinAbbr = reader.readText();
        }

        if (packet.getResponseVersion() >= 2) {
            packet.industry = reader.readString();
            packet.industryCode = reader.readString();
        }

        if (packet.getResponseVersion() >= 3) {
            packet.status = reader.readShort();
            packet.remark = reader.readText();
        }

        if (packet.getResponseVersion() >= 4) {
            packet.tag = reader.readText();
        }
        // The log line runs after every decode and formats the response version plus six decoded
        // fields. A field not read at a lower version shows its earlier value.
        Logger.getInstance().debug("Trade", String.format("ver:%s,股份可用数响应：可买数量[%s],资金可用数[%s],股份可用数[%s],委托单位[%s],退市:%s,签署协议:%s", packet.getResponseVersion(),
                packet.stockName, packet.stockCode, packet.marketCode, packet.pinyinAbbr, packet.remark, packet.tag));
    }
}
