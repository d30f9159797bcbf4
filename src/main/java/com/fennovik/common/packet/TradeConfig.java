/*
 * Holds the request and reply fields of function 1, sub-function 7040, read and written by the
 * codec registered for this class. The constructor takes no version, so the request version is
 * always 0 and the body is sent unencrypted and uncompressed. Every field is public, so the codec
 * and callers share it directly. Until decode succeeds, reply fields keep Java defaults: null
 * arrays and strings, zero numbers.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号1，子功能号7040；字段由编解码器读写。
 */
public class TradeConfig extends ResponseData {
	public int requestType;
	public String stockCode;
	public int marketType;
	public byte dataFlag;
	public int reserved;
	public short listingType;
	public short boardType;
	public String shortName;
	public int openPrice;
	public short tradeStatus;
	public int highPrice;
	public int lowPrice;
	public int volume;
	public int turnover;
	public int closePrice;
	public int prevClose;
	public int bidPrice;
	public int askPrice;
	public int averagePrice;
	public int tradeLimit;
	public int upperLimit;
	public int lowerLimit;
	public int totalShares;
	public int sessionStart;
	public int sessionEnd;
	public int breakStart;
	public int breakEnd;
	public int closeTime;
	public int auctionStart;
	public int auctionEnd;
	public int bandHigh;
	public String memo;
	public byte enabledFlag;
	public short rulesCount;
	public int[] ruleStarts;
	public int[] ruleEnds;
	public int[] ruleSteps;
	public int[] ruleLimits;
	public short channelCount;
	public String[] channelNames;
	public String[] channelCodes;
	public int[] channelFlags;
	public int[] channelPrices;
	public int[] channelVolumes;
	public short levelCount;
	public int[] levelPrices;
	public byte[] levelFlags;
	public int[] levelSizes;
	public int[] levelCounts;
	public int[] levelSteps;
	public byte[] levelTypes;
	public short extraCount;
	public int[] extraIds;
	public int[] extraPrices;
	public int[] extraVolumes;
	public int[] extraFlags;
	public int[] extraOpen;
	public int[] extraClose;
	public String[] extraNames;
	public int[] extraStart;
	public int[] extraEnd;
	public String stockName;
	public int functionId;
	public String accountId;
	public int queryKind;
	public int queryMode;
	public int option;
	public short tickCount;
	public int[] tickTimes;
	public byte[] tickTypes;
	public int[] tickPrices;
	public int[] tickVolumes;
	public int[] tickOpenInterests;
	public byte[] tickKinds;
	public int lastIndex;
	public int latestPrice;
	public int[] averagePrices;
	public int changeAmount;
	public int[] changeRates;
	public int totalVolume;
	public int[] currentVolumes;
	public int amplitude;
	public int[] extraValues;
	public int volumeRatio;
	public int outerVolume;
	public int innerVolume;
	public int limitUpPrice;
	public int limitDownPrice;

	public TradeConfig(String tag) {
		// With version 0, getResponseVersion also returns 0 until receive stores the version byte
		// from a reply frame.
		super(tag, 1, 7040, 0, false, false);
	}
}
