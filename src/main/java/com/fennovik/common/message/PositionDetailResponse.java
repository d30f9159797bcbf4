/*
 * Holds a position-detail reply (function 2, sub-function 7020) as public fields that the codec
 * reads and writes. The class adds no logic of its own. Its constructor fixes the message numbers
 * and version 0, and protocolVersion exposes the version that ResponseData keeps.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7020；字段由编解码器读写。
 */
public class PositionDetailResponse extends ResponseData {
	public String accountNo;
	public String password;
	public String branchNo;
	public String operatorNo;
	public String sessionId;
	/**
	 * A short count sits beside the String arrays. Nothing in this class ties it to their lengths,
	 * so whoever fills the fields must keep them consistent.
	 */
	public short count;
	/**
	 * Each array field stays null until assigned, because no constructor allocates it. Readers
	 * must check for null and must not assume the arrays share one length.
	 */
	public String[] stockCode;
	public String[] stockName;
	public String[] marketCode;
	public String[] marketName;
	public String[] holdingVolume;
	public String[] availableVolume;
	public String[] costPrice;
	public String[] lastPrice;
	public String[] marketValue;
	public String[] floatProfit;
	public String[] profitRate;
	public String[] costValue;
	public String[] frozenVolume;
	public String[] todayBuy;
	public String[] todaySell;
	public String[] todayVolume;
	public String[] holdingFee;
	public String[] stockType;
	public String[] currency;
	public String[] exchangeRate;
	public String[] profitLoss;
	public String[] ratio;
	public String[] buyPrice;
	public String[] sellPrice;
	public String[] remark;
	public String[] extra;
	public String[] fundAccounts;
	public String[] marketCodes;
	public String[] holderCodes;
	public String[] securityCodes;
	public String[] securityNames;
	public String[] holdingQuantities;
	public String[] availableQuantities;
	public String[] costPrices;
	public String[] latestPrices;
	public String[] latestMarketValues;
	public String[] profitLosses;
	public String[] profitRatios;
	public String[] buyQuantities;
	public String[] sellQuantities;
	public String[] previousCosts;
	public String[] previousCostPrices;
	public String[] forcedCloseProfitLosses;
	public String[] forcedCloseProfitRatios;
	public String[] closingProfitLosses;
	public String[] closingProfitRatios;
	public String[] buyFees;
	public String[] sellFees;
	public String[] spreadFees;
	public String[] stampDuties;
	public String[] interests;
	public String[] commissions;
	public String stockCodeListmarket;
	public String accountID;
	public String contractID;
	public String sessionID;
	public String orderID;
	public String[] ids;
	public String[] codes;
	public String[] names;

	/**
	 * Passes function 2, sub-function 7020 and version 0. The two trailing flags are true, false
	 * here, as in every function-2 class in this package.
	 */
	public PositionDetailResponse(String tag) {
		super(tag, 2, 7020, 0, true, false);
	}

	/** 请求版本 */
	public final int protocolVersion() {
		// Returns getVersion() from ResponseData, which this constructor seeds with 0.
		return getVersion();
	}
}
