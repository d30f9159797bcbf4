package com.fennovik.common.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号1，子功能号7032；字段由编解码器读写。
 */
public class IndexQuotePacket extends ResponseData {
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
	public int indexCode;
	public int indexName;
	public byte startTime;
	public byte endTime;
	public int remark;
	public int extraInfo;
	public short marketId;
	public short marketType;
	public String sortKey;
	public byte sortOrder;
	public byte offset;
	public String rowCount;
	public String orderValue;
	public String[] stockTypes;
	public String[] currentPrices;
	public String[] lastClosePrices;
	public String[] marketCodes;
	public String[] haltFlags;
	public String[] changePercents;
	public String[] stockCodes;
	public String[] stockNames;
	public String[] referencePrices;
	public String[] turnoverRates;
	public String[] peRatios;
	public String[] buyPrices;
	public String[] sellPrices;
	public String[] averagePrices;
	public String[] riseSpeeds;
	public String[] amplitudes;
	public String[] changeAmounts;
	public String[] limitUpPrices;
	public String[] limitDownPrices;
	public String[] settlementPrices;
	public String[] openInterests;
	public String[] positionChanges;
	public String[] totalVolumes;
	public String[] totalAmounts;
	public String[] committeeRatios;
	public String[] volumeRatios;

	public IndexQuotePacket(String tag) {
		super(tag, 1, 7032, 0, false, false);
	}
}
