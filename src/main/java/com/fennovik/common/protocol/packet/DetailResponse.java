/*
 * Field holder for function 2, subfunction 7066, with fixed version 0. It mixes one leading short,
 * String arrays, account and trade strings, and several boxed Short counts. The codec or a caller
 * sets every member directly.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7066；字段由编解码器读写。
 */
public class DetailResponse extends ResponseData {
	public short titlesG;
	public String[] orderH2;
	public String[] titlesI;
	public String[] orderJ2;
	public String[] titlesK;
	public String[] orderL2;
	public String[] titlesM;
	public String[] orderN2;
	public String[] titlesO2;
	public String[] codeList;
	public String[] titlesQ2;
	public String orderR2;
	public String titlesA;
	public String orderB2;
	public String titlesC;
	public String orderD;
	public String titlesE;
	public String orderF;
	public String accountCode;
	public String stockAccount;
	public String exchangeType;
	public String quantity;
	public String price;
	/**
	 * recordCount and count are boxed Short, not short, so they start as null rather than 0.
	 * Unboxing one before it is set, for example in arithmetic or a comparison, throws
	 * NullPointerException.
	 */
	public Short recordCount;
	public String availableAmount;
	public String[] modeFlags;
	public Short count;
	public String[] mainFlags;
	public String[] accounts;
	public String[] currencies;
	public String[] accountIds;
	public String[] extras;
	public Short g;
	public String[] accountNos;
	public String[] subCodes;
	public String[] statuses;
	public String[] typeCodes;
	public String[] i;
	public String[] h;
	public String[] j;
	public String[] k;
	public String[] q;
	public String[] l;
	public String[] m;
	public String[] n;
	public String[] o;
	public String[] p;
	public String r;

	public DetailResponse(String tag) {
		super(tag, 2, 7066, 0, true, false);
	}
}
