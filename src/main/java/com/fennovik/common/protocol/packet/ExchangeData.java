/*
 * Field holder for function 2, subfunction 7067, with no logic. The constructor always passes
 * version 0. The class has session and account strings, then query parameters (codes, keyword,
 * paging shorts and sort strings), a short record count, and many per-row String arrays. A second
 * group of account and quantity strings with more arrays follows. All members are public and
 * unchecked.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7067；字段由编解码器读写。
 */
public class ExchangeData extends ResponseData {
	public String accountType;
	public String account;
	public String password;
	public String branchNo;
	public String sessionId;
	public String marketCode;
	public String stockCode;
	public String exchangeType;
	public String keyword;
	public String blockCode;
	/**
	 * startPosition and recordLimit are shorts, so each is capped at 32767. No code here keeps
	 * them within any range.
	 */
	public short startPosition;
	public short recordLimit;
	public String sortField;
	public String sortOrder;
	public String productType;
	/**
	 * A short count of at most 32767, not checked against the arrays below.
	 */
	public short recordCount;
	/**
	 * Every per-row value, including prices, dates and split ratios, is text, so no parsing
	 * happens here.
	 */
	public String[] exchangeTypes;
	public String[] exchangeTypeNames;
	public String[] codeEncodings;
	public String[] exchangeSigns;
	public String[] codes;
	public String[] codeFlags;
	public String[] productCodes;
	public String[] codeGroupFlags;
	public String[] contractFlags;
	public String[] blockCodes;
	public String[] latestBoards;
	public String[] separateLengths;
	public String[] closingLineOrders;
	public String[] allotmentNumbers;
	public String[] instructionCodes;
	public String[] splitRatios;
	public String[] minBuyQuantities;
	public String[] initDates;
	public String[] backDates;
	public String[] maxBuyNumbers;
	public String[] securityLevels;
	public String[] startDates;
	public String[] kwPrices;
	public String[] kwTypes;
	public String[] extendInfos;
	public String[] memos;
	public String accountCode;
	public String stockAccount;
	public String gddm;
	public String jgmc;
	public String zqmc;
	public String quantity;
	public String extraFlag;
	public String tokenOrPassword;
	public String[] column13;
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
	public String[] column14;
	public String[] column15;
	public String[] column16;
	public String[] column17;
	public String[] column18;
	public String[] column19;
	public String[] column20;
	public String[] column21;
	public String[] column22;
	public String[] column23;
	public String[] column24;
	public String[] column25;
	public String[] q;
	public String[] r;
	public String[] s;
	public String[] t;
	public String[] u;
	public String[] v;
	public String[] w;
	public String[] x;
	public String[] y;
	public String[] z;

	/**
	 * Only the tag comes from the caller; the version is always 0, so getVersion on this message
	 * returns 0.
	 */
	public ExchangeData(String tag) {
		super(tag, 2, 7067, 0, true, false);
	}
}
