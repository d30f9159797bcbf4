/*
 * Holds one message mostly as int fields: a header run of ints, shorts and strings, a short
 * entryCount with int and string arrays, a long run of v3 ints ending in a byte flag, and a few v4
 * ints and strings. The constructor passes the fixed numbers 1 and 7100, the caller's version, and
 * false for both boolean arguments.
 */
package com.fennovik.common.protocol.quote;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号1，子功能号7100；字段由编解码器读写。
 */
public class QuoteDetailPacket extends ResponseData {
	public String titlesA;
	public int orderB2;
	public String titlesC;
	public int orderD;
	public int titlesE;
	public short orderF;
	public short titlesG;
	public int orderH2;
	public String titlesI;
	public String orderJ2;
	public int titlesK;
	public int orderL2;
	public int titlesM;
	public int orderN2;
	public int titlesO2;
	public int headerMiddle;
	public int titlesQ2;
	public int orderR2;
	public int titlesS2;
	public int headerLast;
	public int listInfoFirst;
	public int listInfoSecond;
	/**
	 * A primitive short, so it reads 0 until set; nothing here ties it to the lengths of the entry
	 * arrays below.
	 */
	public short entryCount;
	public int[] entryColumn1;
	public int[] entryColumn2;
	public int[] entryColumn3;
	public int[] entryColumn4;
	public int[] entryColumn5;
	public int[] entryColumn6;
	public String[] entryTexts;
	public int[] entryV2Values;
	public int[] entryV5Values;
	public int v3Value1;
	public int v3Value2;
	public int v3Value3;
	public int v3Value4;
	public int v3Value5;
	public int v3Value6;
	public int v3Value7;
	public int v3Value8;
	public int v3Value9;
	public int v3Value10;
	public int v3Value11;
	public int v3Value12;
	public int v3Value13;
	public int v3Value14;
	public int v3Value15;
	public int v3Value16;
	public int v3Value17;
	public int v3Value18;
	public int v3Value19;
	public int v3Value20;
	public int v3Value21;
	public int v3Value22;
	public int v3Value23;
	public int v3Value24;
	public int v3Value25;
	public int v3Value26;
	public int v3Value27;
	public int v3Value28;
	/**
	 * The only byte field; it reads 0 until set, like the ints around it.
	 */
	public byte v3Flag;
	public int v4Value1;
	public int v4Value2;
	public int v4Value3;
	public int v4Value4;
	public String v4String1;
	public String v4String2;
	public String v4Text;
	public int v4Value5;

	public QuoteDetailPacket(String tag, int version) {
		// The only class in this document that passes false as the first boolean argument to
		// ResponseData; all the packet classes pass true.
		super(tag, 1, 7100, version, false, false);
	}
}
