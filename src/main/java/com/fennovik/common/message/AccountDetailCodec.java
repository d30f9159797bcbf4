/*
 * Sends five credential strings and decodes the reply into 33 parallel column arrays on
 * AccountDetailResponse, one slot per record, then binds further field names to those same arrays.
 * Decoding reads a short record count first and then each record's 33 fields in a fixed order,
 * each with a fixed choice of readText or readString, so that order must match the sender exactly.
 * Because the alias fields share the array objects rather than copying them, a change to one
 * element is seen under every name bound to it.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class AccountDetailCodec extends PacketCodec {

	@Override
	protected final byte[] encode(ResponseData response) {
		AccountDetailResponse r = (AccountDetailResponse) response;
		ByteWriter w = new ByteWriter();
		// The write order is the byte layout of the request body, so moving or adding a line
		// changes what the peer reads.
		w.writeString(r.accountNo, false);
		w.writeString(r.password, false);
		w.writeString(r.branchNo, false);
		w.writeString(r.operatorNo, false);
		w.writeString(r.sessionId, false);
		return w.toByteArray();
	}

	@Override
	protected final void decode(ResponseData response) {
		AccountDetailResponse r = (AccountDetailResponse) response;
		ByteReader rd = new ByteReader(r.getBody());
		// count is a signed short, so it can be at most 32767; a zero or negative value skips both
		// allocation and reading.
		short count = rd.readShort();
		r.count = count;
		int len = count;
		// When len is 0 or less the arrays are not reassigned, so they keep whatever they held
		// before, and the aliases below copy those references.
		if(len > 0) {
			r.assetType = new String[len];
			r.assetTypeName = new String[len];
			r.currency = new String[len];
			r.currencyName = new String[len];
			r.balance = new String[len];
			r.availableBalance = new String[len];
			r.frozenBalance = new String[len];
			r.marketValue = new String[len];
			r.totalAssets = new String[len];
			r.debt = new String[len];
			r.withdrawable = new String[len];
			r.buyingPower = new String[len];
			r.stockValue = new String[len];
			r.fundValue = new String[len];
			r.todayProfit = new String[len];
			r.todayProfitRate = new String[len];
			r.totalProfit = new String[len];
			r.totalProfitRate = new String[len];
			r.costValue = new String[len];
			r.costPrice = new String[len];
			r.holdingCount = new String[len];
			r.holdingRate = new String[len];
			r.lastPrice = new String[len];
			r.netValue = new String[len];
			r.fee = new String[len];
			r.interest = new String[len];
			r.tax = new String[len];
			r.commission = new String[len];
			r.stampDuty = new String[len];
			r.transferFee = new String[len];
			r.remark1 = new String[len];
			r.remark2 = new String[len];
			r.updateTime = new String[len];
			// Fields are read one whole record at a time across all 33 arrays, e.g. count 2 reads
			// assetType[0] through updateTime[0], then assetType[1] through updateTime[1]; each
			// column must keep its own reader call.
			for(int i = 0; i < len; i++) {
				r.assetType[i] = rd.readText();
				r.assetTypeName[i] = rd.readString();
				r.currency[i] = rd.readText();
				r.currencyName[i] = rd.readString();
				r.balance[i] = rd.readText();
				r.availableBalance[i] = rd.readString();
				r.frozenBalance[i] = rd.readString();
				r.marketValue[i] = rd.readString();
				r.totalAssets[i] = rd.readString();
				r.debt[i] = rd.readText();
				r.withdrawable[i] = rd.readString();
				r.buyingPower[i] = rd.readString();
				r.stockValue[i] = rd.readString();
				r.fundValue[i] = rd.readString();
				r.todayProfit[i] = rd.readString();
				r.todayProfitRate[i] = rd.readString();
				r.totalProfit[i] = rd.readString();
				r.totalProfitRate[i] = rd.readText();
				r.costValue[i] = rd.readString();
				r.costPrice[i] = rd.readString();
				r.holdingCount[i] = rd.readString();
				r.holdingRate[i] = rd.readText();
				r.lastPrice[i] = rd.readString();
				r.netValue[i] = rd.readString();
				r.fee[i] = rd.readString();
				r.interest[i] = rd.readString();
				r.tax[i] = rd.readString();
				r.commission[i] = rd.readString();
				r.stampDuty[i] = rd.readString();
				r.transferFee[i] = rd.readText();
				r.remark1[i] = rd.readString();
				r.remark2[i] = rd.readText();
				r.updateTime[i] = rd.readText();
			}
		}
		// 定投查询按这些名称读同样的列
		r.fundAccounts = r.assetType;
		// All 33 columns map one-to-one in declaration order, from fundAccounts on assetType to
		// actualAvailableFunds on updateTime.
		r.customerNumbers = r.assetTypeName;
		r.customerNames = r.currency;
		r.previousEquities = r.currencyName;
		r.currentEquities = r.balance;
		r.margins = r.availableBalance;
		r.availableFunds = r.frozenBalance;
		r.commissionFees = r.marketValue;
		r.withdrawableFunds = r.totalAssets;
		r.otherAmounts = r.debt;
		r.riskDegrees = r.withdrawable;
		r.customerLevels = r.buyingPower;
		r.fundStatuses = r.stockValue;
		r.tradeStatuses = r.fundValue;
		r.settlementStatuses = r.todayProfit;
		r.globalMargins = r.todayProfitRate;
		r.closeProfitLosses = r.totalProfit;
		r.floatingProfitLosses = r.totalProfitRate;
		r.frozenEquities = r.costValue;
		r.interestMaintenanceMargins = r.costPrice;
		r.interestProfitLosses = r.holdingCount;
		r.realTimeAssets = r.holdingRate;
		r.initialFunds = r.lastPrice;
		r.cashDifferences = r.netValue;
		r.previousPositionProfitLosses = r.fee;
		r.totalTransfers = r.interest;
		r.previousPnls = r.tax;
		r.misForcedCloseFlags = r.commission;
		r.profitCalculationModes = r.stampDuty;
		r.commissionCalculationModes = r.transferFee;
		r.accountBalances = r.remark1;
		r.riskRates = r.remark2;
		r.actualAvailableFunds = r.updateTime;
		// The second set reuses the first 13 columns, so contractNos, fundAccounts and assetType
		// are all the same array, and scdms is fundValue.
		r.contractNos = r.assetType;
		r.fundCodes = r.assetTypeName;
		r.fundNames = r.currency;
		r.deductCycles = r.balance;
		r.sendDays = r.availableBalance;
		r.periodAmounts = r.frozenBalance;
		r.startDates = r.marketValue;
		r.endDates = r.totalAssets;
		r.endConditions = r.debt;
		r.endFlags = r.withdrawable;
		r.endValues = r.buyingPower;
		r.fundAims = r.stockValue;
		r.scdms = r.fundValue;
	}
}
