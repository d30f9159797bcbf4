/*
 * Holds one message as public fields: identifying strings, a short recordCount followed by a long
 * run of string arrays, more scalar strings, then two int counts and further arrays. Nothing here
 * ties any count to an array length, so whoever fills the object has to keep them consistent, and
 * every array is null until assigned. The constructor fixes version 0 with the numbers 2 and 7079.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7079；字段由编解码器读写。
 */
public class SecurityDetail extends ResponseData {
	public String accountType;
	public String account;
	public String password;
	public String branchNo;
	public String sessionId;
	public String marketCode;
	public String stockCode;
	/**
	 * A primitive short, so it reads 0 until set and holds at most 32767.
	 */
	public short recordCount;
	public String[] securityTypes;
	public String[] changeSigns;
	public String[] closePrices;
	public String[] deltas;
	public String[] highPrices;
	public String[] lowPrices;
	public String[] newPrices;
	public String[] volumes;
	public String[] positions;
	public String[] openPrices;
	public String[] costPrices;
	public String[] limitUpPrices;
	public String[] ratios;
	public String[] sumAmounts;
	public String[] marketValues;
	public String[] indexValues;
	public String[] exchangeNames;
	public String[] stopStates;
	public String[] stopProfitEntrustStates;
	public String[] stopLossEntrustStates;
	public String[] chargeProfits;
	public String[] bottomLines;
	public String[] exchangeCodes;
	public String[] altCodes;
	public String[] stockCodes;
	public String[] stockNames;
	public String[] stockShortNames;
	public String[] stockFlags;
	public String[] stockAccounts;
	public String[] stockTypes;
	public String[] stockExtra;
	public String accountCode;
	public String stockAccount;
	public String clientSessionToken;
	public String exchangeType;
	public String reserved1;
	public String reserved2;
	/**
	 * count and itemCount are ints, wider than the short recordCount above, and also read 0 until
	 * set.
	 */
	public int count;
	public int itemCount;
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
	public String[] v;
	public String[] w;
	public String[] x;
	public String[] y;
	public String[] z;
	public String h;

	public SecurityDetail(String tag) {
		super(tag, 2, 7079, 0, true, false);
	}
}
