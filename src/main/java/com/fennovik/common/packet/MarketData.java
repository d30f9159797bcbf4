/*
 * Holds a function-1, sub-function 7034 message: scalar header fields, then one block of int,
 * String and byte arrays headed by itemCount, then a trailing String. The codec fills the fields,
 * and the caller supplies the version.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号1，子功能号7034；字段由编解码器读写。
 */
public class MarketData extends ResponseData {
	public String titlesA;
	public int orderB2;
	public int titlesC;
	public int orderD;
	public int titlesE;
	public int orderF;
	public short titlesG;
	public short orderH2;
	public String titlesI;
	public String orderJ2;
	public int titlesK;
	public int orderL2;
	public int titlesM;
	public int orderN2;
	public int titlesO2;
	/**
	 * Counts every item array below, including itemTexts, itemV3Flags and itemV4Values. No code
	 * here enforces that.
	 */
	public short itemCount;
	public int[] itemColumn1;
	public int[] itemColumn2;
	public int[] itemColumn3;
	public int[] itemColumn4;
	public int[] itemColumn5;
	public int[] itemColumn6;
	public int[] itemColumn7;
	public int[] itemColumn8;
	public int[] itemColumn9;
	public int[] itemColumn10;
	public int[] itemColumn11;
	public int[] itemColumn12;
	public int[] itemColumn13;
	public int[] itemColumn14;
	public int[] itemColumn15;
	public int[] itemColumn16;
	public int[] itemColumn17;
	public int[] itemColumn18;
	public String[] itemTexts;
	public int[] itemV2Values;
	public byte[] itemV3Flags;
	public int[] itemV4Values;
	public String v4String;

	/**
	 * Passes the caller's version and flags false, false.
	 */
	public MarketData(String tag, int version) {
		super(tag, 1, 7034, version, false, false);
	}
}
