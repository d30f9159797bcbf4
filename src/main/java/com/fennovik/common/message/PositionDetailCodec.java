/*
 * Sends five credential strings and decodes a PositionDetailResponse reply made of a short count
 * followed by that many records, placed into 26 parallel column arrays. Whether each record
 * carries a final extra field depends on protocolVersion(), so each record holds 25 or 26 fields.
 * The arrays are then exposed under a second set of names by reference, not copied.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class PositionDetailCodec extends PacketCodec {

	@Override
	protected final byte[] encode(ResponseData response) {
		PositionDetailResponse r = (PositionDetailResponse) response;
		ByteWriter w = new ByteWriter();
		w.writeString(r.accountNo, false);
		w.writeString(r.password, false);
		w.writeString(r.branchNo, false);
		w.writeString(r.operatorNo, false);
		w.writeString(r.sessionId, false);
		return w.toByteArray();
	}

	@Override
	protected final void decode(ResponseData response) {
		PositionDetailResponse r = (PositionDetailResponse) response;
		ByteReader rd = new ByteReader(r.getBody());
		// The reader starts at the first byte of the body, so the count must be the first value in
		// the reply.
		short count = rd.readShort();
		// 大于 0 时每条记录多读一个字段
		int version = r.protocolVersion();
		int len = count;
		r.count = count;
		// With a count of 0 or below, nothing is allocated or read, and the arrays keep their
		// earlier references.
		if(len > 0) {
			r.stockCode = new String[len];
			r.stockName = new String[len];
			r.marketCode = new String[len];
			r.marketName = new String[len];
			r.holdingVolume = new String[len];
			r.availableVolume = new String[len];
			r.costPrice = new String[len];
			r.lastPrice = new String[len];
			r.marketValue = new String[len];
			r.floatProfit = new String[len];
			r.profitRate = new String[len];
			r.costValue = new String[len];
			r.frozenVolume = new String[len];
			r.todayBuy = new String[len];
			r.todaySell = new String[len];
			r.todayVolume = new String[len];
			r.holdingFee = new String[len];
			r.stockType = new String[len];
			r.currency = new String[len];
			r.exchangeRate = new String[len];
			r.profitLoss = new String[len];
			r.ratio = new String[len];
			r.buyPrice = new String[len];
			r.sellPrice = new String[len];
			r.remark = new String[len];
			r.extra = new String[len];
		}
		// Fields are read record by record; for example, count 3 reads 78 values with version 1
		// and 75 with version 0.
		for(int i = 0; i < len; i++) {
			r.stockCode[i] = rd.readString();
			r.stockName[i] = rd.readString();
			r.marketCode[i] = rd.readString();
			r.marketName[i] = rd.readString();
			r.holdingVolume[i] = rd.readText();
			r.availableVolume[i] = rd.readString();
			r.costPrice[i] = rd.readText();
			r.lastPrice[i] = rd.readString();
			r.marketValue[i] = rd.readString();
			r.floatProfit[i] = rd.readText();
			r.profitRate[i] = rd.readString();
			r.costValue[i] = rd.readText();
			r.frozenVolume[i] = rd.readString();
			r.todayBuy[i] = rd.readString();
			r.todaySell[i] = rd.readString();
			r.todayVolume[i] = rd.readString();
			r.holdingFee[i] = rd.readString();
			r.stockType[i] = rd.readText();
			r.currency[i] = rd.readString();
			r.exchangeRate[i] = rd.readText();
			r.profitLoss[i] = rd.readString();
			r.ratio[i] = rd.readString();
			r.buyPrice[i] = rd.readString();
			r.sellPrice[i] = rd.readString();
			r.remark[i] = rd.readText();
			// When version is 0 or less, extra[i] stays null from array creation and no bytes are
			// consumed for it.
			if (version > 0) {
				r.extra[i] = rd.readString();
			}
		}
		// ETF 认购查询按这些名称读同样的列
		r.fundAccounts = r.stockCode;
		// The mapping is positional in declaration order, so commissions shares the extra array
		// and holds nulls for replies decoded with version 0.
		r.marketCodes = r.stockName;
		r.holderCodes = r.marketCode;
		r.securityCodes = r.marketName;
		r.securityNames = r.holdingVolume;
		r.holdingQuantities = r.availableVolume;
		r.availableQuantities = r.costPrice;
		r.costPrices = r.lastPrice;
		r.latestPrices = r.marketValue;
		r.latestMarketValues = r.floatProfit;
		r.profitLosses = r.profitRate;
		r.profitRatios = r.costValue;
		r.buyQuantities = r.frozenVolume;
		r.sellQuantities = r.todayBuy;
		r.previousCosts = r.todaySell;
		r.previousCostPrices = r.todayVolume;
		r.forcedCloseProfitLosses = r.holdingFee;
		r.forcedCloseProfitRatios = r.stockType;
		r.closingProfitLosses = r.currency;
		r.closingProfitRatios = r.exchangeRate;
		r.buyFees = r.profitLoss;
		r.sellFees = r.ratio;
		r.spreadFees = r.buyPrice;
		r.stampDuties = r.sellPrice;
		r.interests = r.remark;
		r.commissions = r.extra;
		// ids, codes and names reuse the first three columns, so ids is the same array as
		// fundAccounts and stockCode.
		r.ids = r.stockCode;
		r.codes = r.stockName;
		r.names = r.marketCode;
	}
}
