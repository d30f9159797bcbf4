/*
 * Holds the request and reply fields of function 1, sub-function 7037. ResponseData.encode and
 * decode look up the codec registered for this class, or for its nearest registered superclass,
 * and let that codec write and read these public fields directly. The body is therefore laid out
 * only by that codec, and the order of fields declared here has no effect on the wire. Fields
 * nobody assigns keep Java defaults: null arrays and strings, zero numbers.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号1，子功能号7037；字段由编解码器读写。
 */
public class SecurityInfoPacket extends ResponseData {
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
	public int priceA;
	public int titlesQ2;
	public int orderR2;
	public int titlesS2;
	public int priceB;
	public int priceC;
	public int priceD;
	public int volumeA;
	public int volumeB;
	public int amountA;
	public int amountB;
	public int levelA;
	public int levelB;
	public int rateA;
	public int rateB;
	public int countA;
	public int countB;
	public String text;
	public byte code;
	public int serialA;
	public int serialB;
	public short entryCount;
	public int[] entryIds;
	public int[] entryFlags;
	public int[] entryPrices;
	public int[] entryVolumes;
	public short groupCount;
	public String[] groupNames;
	public String[] groupCodes;
	public int[] groupFlags;
	public int[] groupLevels;
	public int[] groupRanks;
	public short indexCount;
	public int[] indexIds;
	public byte[] indexTypes;
	public int[] indexOpens;
	public int[] indexCloses;
	public int[] orderAa;
	public byte[] titlesAb;
	public short orderAc;
	public int[] detailIds;
	public int[] detailTypes;
	public int[] detailFlags;
	public int[] detailOpens;
	public int[] detailHighs;
	public int[] detailLows;
	public int[] detailCloses;
	public int[] detailVolumes;
	public int[] detailAmounts;
	public int[] detailRatios;
	public int[] detailRises;
	public int[] detailFalls;
	public int[] detailStops;
	public int[] detailSellA;
	public int[] detailSellB;
	public int[] detailBuyA;
	public int[] detailBuyB;
	public int[] detailTotals;
	public String[] detailNames;
	public int[] detailLevels;
	public byte[] detailStatuses;
	public int[] detailOrders;
	public int requestFlag;
	public int marketId;
	public String stockCode;
	public int startPos;
	public short periodType;
	public int dataCount;

	public short count;
	public int[] dates;
	public int[] opens;
	public int[] highs;
	public int[] lows;
	public int[] closes;
	public int[] volumes;
	public SecurityInfoPacket(String tag) {
		// The version is fixed at 0, so getRequestVersion returns 0, and so does
		// getResponseVersion until a reply frame replaces it. The body is neither encrypted nor
		// compressed.
		super(tag, 1, 7037, 0, false, false);
	}
}
