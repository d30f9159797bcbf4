/*
 * Sends five strings naming a market, stock, sector and summary, then decodes a
 * QuoteDetailResponse reply made of a short count and that many 27-field records into parallel
 * arrays. Each column is read with a fixed choice of readString or readText, so the read order
 * must match the sender exactly. The same arrays are then bound to two more sets of field names by
 * reference, so each element is visible under several names.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class QuoteDetailCodec extends PacketCodec {

	@Override
	protected final byte[] encode(ResponseData response) {
		QuoteDetailResponse r = (QuoteDetailResponse) response;
		ByteWriter w = new ByteWriter();
		// These five writes form the whole request body, in this order.
		w.writeString(r.marketCode, false);
		w.writeString(r.stockCode, false);
		w.writeString(r.stockName, false);
		w.writeString(r.sector, false);
		w.writeString(r.summary, false);
		return w.toByteArray();
	}

	@Override
	protected final void decode(ResponseData response) {
		QuoteDetailResponse r = (QuoteDetailResponse) response;
		ByteReader rd = new ByteReader(r.getBody());
		// count is a signed short; zero or a negative value leaves the arrays unallocated and
		// unread, so they and their aliases keep earlier references.
		short count = rd.readShort();
		r.count = count;
		int len = count;
		if(len > 0) {
			r.lastPrice = new String[len];
			r.lastPriceText = new String[len];
			r.openPrice = new String[len];
			r.highPrice = new String[len];
			r.highPriceText = new String[len];
			r.lowPrice = new String[len];
			r.closePrice = new String[len];
			r.preClose = new String[len];
			r.volume = new String[len];
			r.amount = new String[len];
			r.turnover = new String[len];
			r.change = new String[len];
			r.changeRate = new String[len];
			r.changeText = new String[len];
			r.bidPrice = new String[len];
			r.askPrice = new String[len];
			r.bidVolume = new String[len];
			r.bidText = new String[len];
			r.askVolume = new String[len];
			r.tradeTime = new String[len];
			r.totalShares = new String[len];
			r.marketValue = new String[len];
			r.peRatio = new String[len];
			r.pbRatio = new String[len];
			r.eps = new String[len];
			r.nav = new String[len];
			r.remark = new String[len];
			// Each iteration consumes all 27 fields of one record; for example, count 4 reads 108
			// values before returning.
			for(int i = 0; i < len; i++) {
				r.lastPrice[i] = rd.readString();
				r.lastPriceText[i] = rd.readText();
				r.openPrice[i] = rd.readString();
				r.highPrice[i] = rd.readString();
				r.highPriceText[i] = rd.readText();
				r.lowPrice[i] = rd.readString();
				r.closePrice[i] = rd.readString();
				r.preClose[i] = rd.readString();
				r.volume[i] = rd.readString();
				r.amount[i] = rd.readString();
				r.turnover[i] = rd.readString();
				r.change[i] = rd.readString();
				r.changeRate[i] = rd.readString();
				r.changeText[i] = rd.readText();
				r.bidPrice[i] = rd.readString();
				r.askPrice[i] = rd.readString();
				r.bidVolume[i] = rd.readString();
				r.bidText[i] = rd.readText();
				r.askVolume[i] = rd.readString();
				r.tradeTime[i] = rd.readString();
				r.totalShares[i] = rd.readString();
				r.marketValue[i] = rd.readText();
				r.peRatio[i] = rd.readString();
				r.pbRatio[i] = rd.readText();
				r.eps[i] = rd.readText();
				r.nav[i] = rd.readString();
				// remark closes each record, and the next iteration resumes at lastPrice of the
				// following record.
				r.remark[i] = rd.readText();
			}
		}
		// 定时赎回查询按这些名称读同样的列
		r.fundAccounts = r.lastPrice;
		// The first alias set maps all 27 columns one-to-one in order, ending with tradingUnits on
		// remark.
		r.marketCodes = r.lastPriceText;
		r.holderCodes = r.openPrice;
		r.securityCodes = r.highPrice;
		r.securityNames = r.highPriceText;
		r.orderPrices = r.lowPrice;
		r.orderQuantities = r.closePrice;
		r.buyAmounts = r.preClose;
		r.sellAmounts = r.volume;
		r.buyDates = r.amount;
		r.buyTimes = r.turnover;
		r.sellDates = r.change;
		r.sellTimes = r.changeRate;
		r.buyFees = r.changeText;
		r.sellFees = r.bidPrice;
		r.profitLosses = r.askPrice;
		r.profitRatios = r.bidVolume;
		r.referenceFees = r.bidText;
		r.forcedCloseProfitLosses = r.askVolume;
		r.forcedCloseProfitRatios = r.tradeTime;
		r.closingProfitLosses = r.totalShares;
		r.closingProfitRatios = r.marketValue;
		r.latestPrices = r.peRatio;
		r.latestQuotePrices = r.pbRatio;
		r.expiryDates = r.eps;
		r.remainingTradingDays = r.nav;
		r.tradingUnits = r.remark;
		// The second set starts one column later, at lastPriceText, and reuses 11 columns, so
		// fundNames shares an array with marketCodes and cancelCodes ends on change.
		r.fundNames = r.lastPriceText;
		r.contractNos = r.openPrice;
		r.fundCodes = r.highPrice;
		r.redeemCycles = r.highPriceText;
		r.redeemDays = r.lowPrice;
		r.redeemShares = r.closePrice;
		r.startDates = r.preClose;
		r.endDates = r.volume;
		r.largeAmountFlags = r.amount;
		r.serialNos = r.turnover;
		r.cancelCodes = r.change;
	}
}
