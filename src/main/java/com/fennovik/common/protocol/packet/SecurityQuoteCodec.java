/*
 * Sends a quote request for one security: identity strings, then price type and data type. It
 * reads back a single quote record into named fields. No count or version gating applies in either
 * direction, so both layouts are fixed.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class SecurityQuoteCodec extends PacketCodec {
	
	/** 按照decode()约定的字段顺序, 将pkg编码为字节序列 */
	@Override
	protected final byte[] encode(ResponseData pkg) {
		SecurityQuote securityQuote = (SecurityQuote) pkg;
		ByteWriter  byteWriter = new ByteWriter();
		
		// The request is exactly nine strings; priceType and dataType follow the market and stock
		// code.
		byteWriter.writeString(securityQuote.accountType, false);
		byteWriter.writeString(securityQuote.account, false);
		byteWriter.writeString(securityQuote.password, false);
		byteWriter.writeString(securityQuote.branchNo, false);
		byteWriter.writeString(securityQuote.sessionId, false);
		byteWriter.writeString(securityQuote.marketCode, false);
		byteWriter.writeString(securityQuote.stockCode, false);
		byteWriter.writeString(securityQuote.priceType, false);
		byteWriter.writeString(securityQuote.dataType, false);
		return byteWriter.toByteArray();
		
	}
	
	/** 按照decode()约定的字段顺序, 将rawPkg数据内容解析为Pkg字段值 */
	@Override
	protected final void decode(ResponseData pkg) {
		SecurityQuote securityQuote = (SecurityQuote) pkg;
		ByteReader byteReader = new ByteReader(securityQuote.getRawData());
		
		// The response is one uncounted record of 21 fields, read in this fixed order. Whether
		// each position uses readString or readCharString must match the sender, or every later
		// field shifts.
		securityQuote.code = byteReader.readString();
		securityQuote.exchangeName = byteReader.readString();
		securityQuote.productName = byteReader.readString();
		securityQuote.closeRate = byteReader.readCharString();
		securityQuote.previousClose = byteReader.readString();
		securityQuote.closeSign = byteReader.readCharString();
		securityQuote.openPrice = byteReader.readString();
		securityQuote.holdPrice = byteReader.readString();
		securityQuote.holdPriceSign = byteReader.readCharString();
		securityQuote.lowPrice = byteReader.readString();
		securityQuote.newPrice = byteReader.readString();
		securityQuote.delta = byteReader.readString();
		securityQuote.sign = byteReader.readCharString();
		securityQuote.powerClosePrice = byteReader.readString();
		securityQuote.powerClosePriceSign = byteReader.readCharString();
		securityQuote.turnover = byteReader.readString();
		securityQuote.totalTrade = byteReader.readString();
		securityQuote.tradePrice = byteReader.readString();
		securityQuote.buyVolume = byteReader.readString();
		securityQuote.currentNumber = byteReader.readString();
		securityQuote.tradeBase = byteReader.readString();
	}

}
