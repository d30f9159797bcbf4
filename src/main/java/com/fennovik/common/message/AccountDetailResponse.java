/*
 * Holds one decoded account-detail message. Most fields are String arrays, and each is its own
 * reference that stays null until the codec sets it. Readers that index several arrays together
 * must check for null and for differing lengths themselves.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7004；字段由编解码器读写。
 */
public class AccountDetailResponse extends ResponseData {
	public String accountNo;
	public String password;
	public String branchNo;
	public String operatorNo;
	public String sessionId;
	/**
	 * A short, so it cannot exceed 32767; nothing here links it to the lengths of the arrays
	 * below.
	 */
	public short count;
	/**
	 * Money and rate values are kept as Strings, so parsing, rounding and handling bad text are
	 * left to the reader.
	 */
	public String[] assetType;
	public String[] assetTypeName;
	public String[] currency;
	public String[] currencyName;
	public String[] balance;
	public String[] availableBalance;
	public String[] frozenBalance;
	public String[] marketValue;
	public String[] totalAssets;
	public String[] debt;
	public String[] withdrawable;
	public String[] buyingPower;
	public String[] stockValue;
	public String[] fundValue;
	public String[] todayProfit;
	public String[] todayProfitRate;
	public String[] totalProfit;
	public String[] totalProfitRate;
	public String[] costValue;
	public String[] costPrice;
	public String[] holdingCount;
	public String[] holdingRate;
	public String[] lastPrice;
	public String[] netValue;
	public String[] fee;
	public String[] interest;
	public String[] tax;
	public String[] commission;
	public String[] stampDuty;
	public String[] transferFee;
	public String[] remark1;
	public String[] remark2;
	public String[] updateTime;
	public String businessFlag;
	public String account;
	public String exchangeId;
	public String condition;
	/**
	 * A String, unlike count, so a caller that needs a number must parse it; Integer.parseInt
	 * throws NumberFormatException on non-numeric text.
	 */
	public String rowCount;
	public String[] contractNos;
	public String[] fundCodes;
	public String[] fundNames;
	public String[] fundAccounts;
	public String[] deductCycles;
	public String[] sendDays;
	public String[] periodAmounts;
	public String[] endConditions;
	public String[] endFlags;
	public String[] startDates;
	public String[] endDates;
	public String[] endValues;
	public String[] customerNumbers;
	public String[] customerNames;
	public String[] previousEquities;
	public String[] currentEquities;
	public String[] margins;
	public String[] availableFunds;
	public String[] commissionFees;
	public String[] withdrawableFunds;
	public String[] otherAmounts;
	public String[] riskDegrees;
	public String[] customerLevels;
	public String[] fundStatuses;
	public String[] tradeStatuses;
	public String[] settlementStatuses;
	public String[] globalMargins;
	public String[] closeProfitLosses;
	public String[] floatingProfitLosses;
	public String[] frozenEquities;
	public String[] interestMaintenanceMargins;
	public String[] interestProfitLosses;
	public String[] realTimeAssets;
	public String[] initialFunds;
	public String[] cashDifferences;
	public String[] previousPositionProfitLosses;
	public String[] totalTransfers;
	public String[] previousPnls;
	public String[] misForcedCloseFlags;
	public String[] profitCalculationModes;
	public String[] commissionCalculationModes;
	public String[] accountBalances;
	public String[] riskRates;
	public String[] actualAvailableFunds;

	public String[] fundAims;
	public String[] scdms;
	public String[] accountNos;
	public AccountDetailResponse(String tag) {
		// Only the tag comes from the caller; the version is fixed at 0.
		super(tag, 2, 7004, 0, true, false);
	}
}
