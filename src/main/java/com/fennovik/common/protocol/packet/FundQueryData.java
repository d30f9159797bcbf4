/*
 * Field holder for function 2, subfunction 7070, with fixed version 0 and no logic. It has header
 * strings, a short page size, a short record count and per-account String arrays. Request strings,
 * an int page index and numbered column arrays follow, then a separate int count with three
 * contract arrays.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7070；字段由编解码器读写。
 */
public class FundQueryData extends ResponseData {
	public String branchCode;
	public String clientCode;
	public String operatorId;
	public String tradeDate;
	public String market;
	public String exchange;
	/**
	 * pageSize is a short while pageNo is a String, so the two paging values need different
	 * handling.
	 */
	public short pageSize;
	public String pageNo;
	public short recordCount;
	public String[] accountNos;
	public String[] accountNames;
	public String[] currencies;
	public String[] balances;
	public String[] availableBalances;
	public String[] frozenBalances;
	public String[] marketValues;
	public String[] totalAssets;
	public String[] fundAvailables;
	public String[] fundFrozens;
	public String[] fundCredits;
	public String[] fundDebts;
	public String[] fundTotals;
	public String[] fundNets;
	public String[] fundIns;
	public String[] fundOuts;
	public String[] feeRates;
	public String[] fees;
	public String[] profits;
	public String[] remarks;
	public String typeFlag;
	public String account;
	public String sessionKey;
	public String extraFlag;
	public String productCode;
	public String accountToken;
	/**
	 * An int page index, separate from the String pageNo above.
	 */
	public int pageIndex;
	public String queryFilter;
	public String[] column0;
	public String[] column1;
	public String[] column2;
	public String[] column3;
	public String[] column4;
	public String[] column5;
	public String[] column6;
	public String[] column7;
	public String[] column8;
	public String[] column9;
	public String[] column10;
	public String[] column11;
	public String[] column12;
	public String[] column13;
	public String[] column14;
	public String[] column15;
	public String[] column16;
	public String[] column17;
	public String[] column18;
	public String[] column19;

	/**
	 * A second count, declared as int, unrelated in this class to recordCount. The three arrays
	 * after it have no length check against it.
	 */
	public int count;
	public String[] contractNos;
	public String[] repayOrders;
	public String[] contractIds;
	public FundQueryData(String tag) {
		super(tag, 2, 7070, 0, true, false);
	}
}
