/*
 * Field holder for function 2, subfunction 7062. Its constructor takes only a tag and always
 * passes version 0. It has leading strings and a short, a run of String arrays, account and
 * session strings, then a text record count and several further arrays.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7062；字段由编解码器读写。
 */
public class CaPayload extends ResponseData {
	public String titlesA;
	public String orderB2;
	public String titlesC;
	public String orderD;
	/**
	 * titlesE is the only short and is capped at 32767. No array length here depends on it.
	 */
	public short titlesE;
	public String[] codes;
	public String[] names;
	public String[] kinds;
	public String[] labels;
	public String[] marks;
	public String[] types;
	public String[] sources;
	public String[] prices;
	public String[] dates;
	public String[] owners;
	public String[] comments;
	public String[] extras;
	public String[] tags;
	public String[] titlesS2;
	public String[] units;
	public String[] rates;
	public String[] totals;
	public String[] limits;
	public String[] ratios;
	public String[] titlesK;
	public String category;
	public String account;
	public String memo;
	public String sessionKey;
	public String[] j;
	public String[] w;
	public String[] f;
	public String[] g;
	public String[] k;
	public String[] h;
	public String[] i;
	public String[] l;
	public String[] r;
	public String[] p;

	/**
	 * Unlike the counts in most messages here, this record count is a String, so a caller wanting
	 * a number must parse it and handle null.
	 */
	public String recordCount;
	public String[] seatNumbers;
	public String[] agreementNumbers;
	public String[] declaredPrices;
	public String[] directions;
	public String[] stockCodes;
	public CaPayload(String tag) {
		super(tag, 2, 7062, 0, true, false);
	}
}
