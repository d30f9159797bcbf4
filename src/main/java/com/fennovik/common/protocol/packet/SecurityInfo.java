/*
 * Holds one message as public fields: account and stock strings, query settings kept as text, a
 * short recordCount with a long list of string arrays, reserved strings, product and deal arrays,
 * an int rowCount and more arrays. The constructor takes the version from the caller along with
 * the fixed numbers 2 and 7081.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7081；字段由编解码器读写。
 */
public class SecurityInfo extends ResponseData {
	public String accountType;
	public String account;
	public String password;
	public String branchNo;
	public String sessionId;
	public String marketCode;
	public String stockCode;
	public String queryType;
	public String queryDirection;
	/**
	 * startPosition and pageSize are strings here, unlike the Short startPosition of QueryRequest,
	 * so any numeric use needs parsing by the reader.
	 */
	public String startPosition;
	public String pageSize;
	public String sortField;
	/**
	 * A primitive short, 0 until set; nothing here relates it to the length of the arrays that
	 * follow.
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
	public String[] stopProfitPrices;
	public String[] stopLossPrices;
	public String[] stopStates;
	public String[] stopProfitEntrustStates;
	public String[] stopLossEntrustStates;
	public String[] redeemPriceReturnAdds;
	public String[] redeemModes;
	public String accountCode;
	public String stockAccount;
	public String exchangeType;
	public String reserved1;
	public String reserved2;
	public String reserved3;
	public String reserved4;
	public String reserved5;
	public String reserved6;
	public String extri;
	public String[] productCodes;
	public String[] productNames;
	public String[] dealQuantities;
	public String[] dealDates;
	public String[] dealNumbers;
	/**
	 * An int kept separately from the short recordCount; the two are never compared here.
	 */
	public int rowCount;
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
	public String i;

	public String[] dealAmounts;
	public SecurityInfo(String tag, int version) {
		super(tag, 2, 7081, version, true, false);
	}
}
