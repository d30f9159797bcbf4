/*
 * Carries the fields of the message with function number 2 and subfunction 7050 as public members
 * with no logic of their own. The codec reads and writes these members directly, so nothing here
 * checks lengths, nulls or ranges. The constructor fixes both numbers and forwards the caller's
 * tag and version. Arrays stay null until something assigns them. Amounts, prices and rates are
 * held as text, so no parsing or rounding happens in this class.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7050；字段由编解码器读写。
 */
public class BasicRequest extends ResponseData {
	public String accountType;
	public String account;
	public String password;
	public String branchNo;
	public String sessionId;
	public String creditFlag;
	/**
	 * Declared short, so it cannot exceed 32767. No code here ties it to the lengths of the main
	 * arrays that follow.
	 */
	public short mainCount;
	public String[] mainCodes;
	public String[] mainNames;
	public String[] buyStrategies;
	public String[] availableAmounts;
	public String[] maxBuyAmounts;
	public String[] referencePrices;
	public String[] chargeFlags;
	/**
	 * A second short count with the same 32767 ceiling, independent of mainCount. Nothing here
	 * relates it to the sub arrays or to mainCount.
	 */
	public short subCount;
	public String[] subCodes;
	public String[] subNames;
	public String[] subBuyStrategies;
	public String[] subAvailableAmounts;
	public String[] subMaxBuyAmounts;
	public String[] subReferencePrices;
	public String[] limitUpPrices;
	public String[] limitDownPrices;
	public String[] shareHashes;
	public String[] creditRates;
	public String[] rights;
	public String[] withdrawLimits;
	public String[] upperLimits;
	public String[] lowerLimits;
	public String[] maxBuyQuantities;
	public String[] minSellQuantities;
	public String[] types;
	public String[] vipFlags;
	public String[] ddAmounts;
	public String[] dlAmounts;
	public String[] ddDeposits;
	public String[] dlDeposits;
	public String[] limitDownFlags;
	/**
	 * The only numeric array in this class; every other per-row value is a String and is passed
	 * through as text.
	 */
	public short[] convertRights;
	public String titlesA;
	public String orderB2;
	public String titlesC;
	public String orderD;
	public String titlesE;
	public String orderF;
	/**
	 * An int rather than a short, so unlike mainCount and subCount it is not capped at 32767.
	 */
	public int totalCount;
	public int rowCount;
	public String[] column4Texts;
	public String[] column4SubTexts;
	public String[] column1Texts;
	public String[] column1SubTexts;
	public String[] column2Texts;
	public String[] column2SubTexts;
	public String[] column3Texts;
	public String[] column3SubTexts;
	public String[] column13;
	public String[] column15;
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
	public String[] column16;
	public String[] column17;
	public String[] column18;
	public String[] column19;
	public String[] column20;
	public String[] column21;
	public String[] column22;
	public String[] column23;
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

	/**
	 * Another int count, separate from totalCount and rowCount. No code here relates it to the
	 * stock arrays below.
	 */
	public int recordCount;
	public String[] stockCodes;
	public String[] stockNames;
	public String[] stockHolders;
	public short count;
	/**
	 * The version is passed through unchanged, while the function number, subfunction and both
	 * trailing flags are fixed for this message.
	 */
	public BasicRequest(String tag, int version) {
		super(tag, 2, 7050, version, true, false);
	}
}
