/*
 * Holds one decoded order message: scalar fields, several groups of String arrays, and a getter
 * that reports the version. The codec fills every field. Arrays stay null until set, and nothing
 * here links a count to an array length.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7016；字段由编解码器读写。
 */
public class OrderRecord extends ResponseData {
	public String orderId;
	public String stockCode;
	public String accountId;
	public String orderType;
	public String orderTime;
	public String remark;
	/**
	 * A short, so at most 32767, while rowCount further down is a String; the two are unrelated in
	 * this class.
	 */
	public short count;
	public String[] ids;
	public String[] idSuffixes;
	public String[] prices;
	public String[] priceTexts;
	public String[] quantities;
	public String[] filled;
	public String[] fees;
	public String[] statuses;
	public String[] sides;
	public String[] channels;
	public String[] brokers;
	public String[] dates;
	public String[] times;
	public String[] notes;
	public String market;
	public String branchCode;
	public String clientId;
	public String value1;
	public String[] contractCodes;
	public String[] contractNames;
	public String account;
	public String extraFlag;
	public String sessionKey;
	public String positionString;
	public String queryFlag;
	public String[] h;
	public String[] i;
	public String[] j;
	public String[] k;
	public String[] l;
	public String[] m;
	public String[] n;
	public String[] o;
	public String[] p;
	public String[] q;
	public String[] r;
	public String[] s;
	public String[] t;
	public String[] u;
	public String v;
	public String[] optionNumbers;
	public String[] orderDirections;
	public String[] openCloseFlags;
	public String[] orderPrices;
	public String[] orderQuantities;
	public String[] orderTimes;
	public String[] dealQuantities;
	public String[] dealAmounts;
	public String[] dealAveragePrices;
	public String[] orderStatuses;
	public String[] orderUsers;
	public String[] addresses;
	/**
	 * Needs parsing before numeric use.
	 */
	public String rowCount;
	public String[] titles;
	public String[] productNames;
	public String[] minAmounts;
	public String[] redemptionTerms;
	public String[] titlesZ;
	public String[] settlementTerms;
	public String[] typeOptions;
	public String[] amounts;

	public String[] codes;
	public OrderRecord(String tag, int version) {
		// Version comes from the caller.
		super(tag, 2, 7016, version, true, false);
	}

	/** 请求版本 */
	public final int optionalCount() {
		// Returns getVersion() and counts none of this class's fields.
		return getVersion();
	}
}
