/*
 * Holds one message as public fields: session and client strings, a short recordCount with string
 * arrays, account strings, a boxed rowCount and further arrays. The constructor fixes version 0
 * with the numbers 2 and 7084.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7084；字段由编解码器读写。
 */
public class StockBlockRequest extends ResponseData {
	public String sessionKey;
	public String branchCode;
	public String clientCode;
	public String market;
	public String exchange;
	/**
	 * A primitive short, so it reads 0 until set; nothing here ties it to the length of the arrays
	 * below.
	 */
	public short recordCount;
	public String[] codes;
	public String[] marketCodes;
	public String[] names;
	public String[] lastPrices;
	public String[] changeValues;
	public String[] changeRates;
	public String[] volumes;
	public String[] sectors;
	public String[] openPrices;
	public String[] closePrices;
	public String[] industries;
	public String[] highPrices;
	public String[] lowPrices;
	public String[] amounts;
	public String[] turnoverRates;
	public String[] statusTexts;
	public String[] remarks;
	public String[] extras;
	public String accountCode;
	public String stockAccount;
	public String clientSessionToken;
	public String reserved1;
	public String reserved2;
	/**
	 * A boxed Short, null until set, so a missing value can be told apart from zero; unboxing it
	 * while null throws NullPointerException.
	 */
	public Short rowCount;
	public String[] t;
	public String[] j;
	public String[] g;
	public String[] h;
	public String[] i;
	public String[] k;
	public String[] l;
	public String[] m;
	public String[] n;
	public String[] o;
	public String[] p;
	public String[] q;
	public String[] r;
	public String[] s;
	public String[] u;
	public String[] v;
	public String[] w;
	public String[] x;

	public StockBlockRequest(String tag) {
		super(tag, 2, 7084, 0, true, false);
	}
}
