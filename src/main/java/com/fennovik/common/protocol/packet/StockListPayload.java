/*
 * Holds one message as public fields: a short titlesC, many string arrays, two scalar strings,
 * more stock arrays, and two boxed Short counts at the end. The constructor fixes version 0 with
 * the numbers 2 and 7087.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7087；字段由编解码器读写。
 */
public class StockListPayload extends ResponseData {
	/**
	 * A primitive short, so it reads 0 until set, whereas recordCount and count at the end are
	 * boxed and null until set.
	 */
	public short titlesC;
	public String[] orderD;
	public String[] titlesE;
	public String[] orderF;
	public String[] titlesG;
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
	public String[] orderR2;
	public String[] titlesS2;
	public String[] valueList;
	public String[] titlesU2;
	public String[] tagList;
	public String[] extraList;
	public String[] orderX;
	public String titlesA;
	public String orderB2;
	public String[] stockCodes;
	public String[] stockNames;
	public String[] stockNameSecond;
	public String[] stockFlags;
	public String[] stockEnabled;
	public String[] stockOpen;
	public String[] stockHalted;
	public String[] stockFlagsA;
	public String[] stockFlagsB;
	public String[] stockFlagsC;
	public String[] stockFlagsD;
	public String[] stockFlagsE;
	public String[] stockFlagsF;
	public String[] stockFlagsG;
	public String[] stockFlagsH;
	public String[] stockAccountTypes;
	public String[] stockAccountNames;
	public String accountCode;
	public String stockCode;
	/**
	 * Boxed Short fields, so unboxing either one while it is null throws NullPointerException.
	 */
	public Short recordCount;
	public Short count;

	public StockListPayload(String tag) {
		super(tag, 2, 7087, 0, true, false);
	}
}
