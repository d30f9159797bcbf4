/*
 * Holds a function-1, sub-function 7035 message. Scalar header fields come first, then counted
 * array blocks, summary and versioned values, then single intraday price fields and a tick block.
 * It ends with market and type fields, including dataType, which getDataType exposes. The codec
 * fills every field, and the caller supplies the version.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号1，子功能号7035；字段由编解码器读写。
 */
public class RequestInfo extends ResponseData {
	public short protocolId;
	public String accountCode;
	public int priceType;
	public int marketType;
	public int reserved;
	public short shortValue2;
	public String mainString;
	public String mainText;
	public int detailValue1;
	public int detailValue7;
	public int detailValue8;
	public String detailString;
	public byte detailFlag;
	/**
	 * firstColumn1 and firstColumn3 have no count field of their own in this class, so only the
	 * arrays themselves give their lengths.
	 */
	public int[] firstColumn1;
	public int[] firstColumn3;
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
	 * Covers fourthColumn1 through fourthColumn8 and fourthTexts.
	 */
	public short fourthCount;
	public int[] fourthColumn1;
	public int[] fourthColumn2;
	public int[] fourthColumn3;
	public int[] fourthColumn4;
	public int[] fourthColumn5;
	public int[] fourthColumn6;
	public String[] fourthTexts;
	public int[] fourthColumn7;
	public int[] fourthColumn8;
	public int summaryValue1;
	public int summaryValue2;
	public int summaryValue3;
	public int summaryValue4;
	public int summaryValue5;
	public int summaryValue6;
	public int summaryValue7;
	public int summaryValue8;
	public int summaryValue9;
	public String v1String1;
	public String v1String2;
	public String v1String3;
	public String v1String4;
	public String v1String5;
	public String v1String6;
	public String v1String7;
	public String v1String8;
	public int v2Value1;
	public int v2Value2;
	public int v2Value3;
	public int v2Value4;
	public int v2Value5;
	public int v2Value6;
	public int v2Value7;
	public int v2Value8;
	public String stockName;
	public short tradeStatus;
	public short lastIndex;
	public int latestPrice;
	public int[] averagePrices;
	public int changeAmount;
	public int[] changeRates;
	public int openPrice;
	public int prevClose;
	public int totalVolume;
	public int[] currentVolumes;
	public int amplitude;
	public int[] extraValues;
	public int totalAmount;
	public int volumeRatio;
	public int outerVolume;
	public int innerVolume;
	public int highPrice;
	public int lowPrice;
	public int limitUpPrice;
	public int limitDownPrice;
	public String turnoverRateText;
	public String totalMarketValueText;
	public String floatMarketValueText;
	public int turnoverRate;
	public int totalMarketValue;
	public int floatMarketValue;
	/**
	 * Covers the four tick arrays, of which tickTypes holds bytes.
	 */
	public short tickCount;
	public int[] tickTimes;
	public byte[] tickTypes;
	public int[] tickPrices;
	public int[] tickVolumes;

	public short marketId;
	public short stockType;
	public String stockCode;
	public int averagePrice;
	public short dataType;
	/**
	 * The caller's version reaches ResponseData, and the numbers and flags stay fixed.
	 */
	public RequestInfo(String tag, int version) {
		super(tag, 1, 7035, version, false, false);
	}

	/** 应答的数据类型 */
	public final int getDataType() {
		// Widens the short dataType to int, so a negative short stays negative.
		return dataType;
	}
}
