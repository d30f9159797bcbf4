/*
 * Holds a function-1, sub-function 7033 message. It has a long scalar header, then four array
 * blocks, each headed by its own short count. Summary ints, six legacy Strings and six v2 ints
 * follow. The codec fills every field. The caller chooses the version.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号1，子功能号7033；字段由编解码器读写。
 */
public class KlineData extends ResponseData {
	public int titlesA;
	public String orderB2;
	public int titlesC;
	public int orderD;
	public int titlesE;
	public short orderF;
	public short titlesG;
	public String orderH2;
	public String titlesI;
	public int orderJ2;
	public int titlesK;
	public int orderL2;
	public int titlesM;
	public int orderN2;
	public int titlesO2;
	public int headerMiddle;
	public int titlesQ2;
	public int orderR2;
	public short titlesS2;
	public short shortValue;
	public String mainString;
	public String mainText;
	public int detailValue1;
	public int detailValue2;
	public int detailValue3;
	public int detailValue4;
	public int detailValue5;
	public int detailValue6;
	public int detailValue7;
	public int detailValue8;
	public String detailString;
	public byte detailFlag;
	public int detailValue9;
	public int detailValue10;
	public int detailValue11;
	/**
	 * Each block's count is separate. firstCount covers firstColumn1 through firstColumn4 only.
	 */
	public short firstCount;
	public int[] firstColumn1;
	public int[] firstColumn2;
	public int[] firstColumn3;
	public int[] firstColumn4;
	/**
	 * Covers the secondStrings, secondTexts and secondColumn arrays.
	 */
	public short secondCount;
	public String[] secondStrings;
	public String[] secondTexts;
	public int[] secondColumn1;
	public int[] secondColumn2;
	public int[] secondColumn3;
	/**
	 * Covers thirdColumn1 through thirdColumn3 and thirdFlags, which holds bytes rather than ints.
	 */
	public short thirdCount;
	public int[] thirdColumn1;
	public byte[] thirdFlags;
	public int[] thirdColumn2;
	public int[] thirdColumn3;
	/**
	 * Covers twenty int columns, fourthTexts and the byte array fourthFlags. Nothing here ensures
	 * that they share this length.
	 */
	public short fourthCount;
	public int[] fourthColumn1;
	public int[] fourthColumn2;
	public int[] fourthColumn3;
	public int[] fourthColumn4;
	public int[] fourthColumn5;
	public int[] fourthColumn6;
	public int[] fourthColumn7;
	public int[] fourthColumn8;
	public int[] fourthColumn9;
	public int[] fourthColumn10;
	public int[] fourthColumn11;
	public int[] fourthColumn12;
	public int[] fourthColumn13;
	public int[] fourthColumn14;
	public int[] fourthColumn15;
	public int[] fourthColumn16;
	public int[] fourthColumn17;
	public int[] fourthColumn18;
	public String[] fourthTexts;
	public int[] fourthColumn19;
	public byte[] fourthFlags;
	public int[] fourthColumn20;
	/**
	 * Summary values are single ints, not arrays, so they are not governed by any count.
	 */
	public int summaryValue1;
	public int summaryValue2;
	public int summaryValue3;
	public int summaryValue4;
	public int summaryValue5;
	public int summaryValue6;
	public int summaryValue7;
	public int summaryValue8;
	public int summaryValue9;
	public String legacyString1;
	public String legacyString2;
	public String legacyString3;
	public String legacyString4;
	public String legacyString5;
	public String legacyString6;
	public int v2Value1;
	public int v2Value2;
	public int v2Value3;
	public int v2Value4;
	public int v2Value5;
	public int v2Value6;

	/**
	 * Forwards the caller's version, with the message numbers and flags fixed.
	 */
	public KlineData(String tag, int version) {
		super(tag, 1, 7033, version, false, false);
	}
}
