/*
 * Holds a function-1, sub-function 7032 message. A header of int and byte values comes first, then
 * arrays headed by a short count, then market and sort fields, then a long list of int price and
 * ratio arrays. The codec fills everything. The only other state is a private forcePolicy flag set
 * through its setter.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号1，子功能号7032；字段由编解码器读写。
 */
public class IndexQuotePacket extends ResponseData {
	public int indexCode;
	public int indexName;
	public byte startTime;
	public byte endTime;
	public int remark;
	public int extraInfo;
	/**
	 * Counts the levels-through-scores arrays. This class never checks their lengths against it.
	 */
	public short count;
	public short[] levels;
	public short[] types;
	public String[] names;
	public String[] descriptions;
	public int[] openPrices;
	public int[] closePrices;
	public int[] highPrices;
	public int[] lowPrices;
	public int[] lastPrices;
	public int[] preClosePrices;
	public int[] volumes;
	public int[] amounts;
	public int[] turnovers;
	public int[] upCounts;
	public int[] downCounts;
	public int[] stopCounts;
	public int[] totalCounts;
	public int[] sellVolumes;
	public int[] buyVolumes;
	public int[] maxPrices;
	public int[] minPrices;
	public int[] openVolumes;
	public int[] closeVolumes;
	public int[] changes;
	public int[] changeRates;
	public int[] ratios;
	public byte[] statuses;
	public int[] ids;
	public int[] orders;
	public int[] weights;
	public int[] scores;
	public short marketId;
	public short marketType;
	public byte sortKey;
	public byte sortOrder;
	public byte offset;
	/**
	 * rowCount and orderValue are Strings, unlike the short count above. The stock arrays after
	 * them have no numeric count field in this class.
	 */
	public String rowCount;
	public String orderValue;
	public short[] stockTypes;
	public int[] currentPrices;
	public int[] lastClosePrices;
	public String[] marketCodes;
	public byte[] haltFlags;
	public int[] changePercents;
	public String[] stockCodes;
	public String[] stockNames;
	public int[] referencePrices;
	public int[] turnoverRates;
	public int[] peRatios;
	public int[] buyPrices;
	public int[] sellPrices;
	public int[] averagePrices;
	public int[] riseSpeeds;
	public int[] amplitudes;
	public int[] changeAmounts;
	public int[] limitUpPrices;
	public int[] limitDownPrices;
	public int[] settlementPrices;
	public int[] openInterests;
	public int[] positionChanges;
	public int[] totalVolumes;
	public int[] totalAmounts;
	public int[] committeeRatios;
	public int[] volumeRatios;

	/**
	 * Passes version 0 and flags false, false.
	 */
	public IndexQuotePacket(String tag) {
		super(tag, 1, 7032, 0, false, false);
	}

	/** 是否强制按策略请求 */
	private boolean forcePolicy;

	public final void setForcePolicy(boolean forcePolicy) {
		// Only stores the flag in the private forcePolicy field.
		this.forcePolicy = forcePolicy;
	}
}
