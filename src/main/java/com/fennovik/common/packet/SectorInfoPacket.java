/*
 * Holds the fields of function 1, sub-function 7036 for the codec registered against this class in
 * CodecRegistry. ResponseData.encode hands the instance to that codec to write the request body,
 * and decode hands it back to fill the reply fields. Until something assigns them, every array
 * here is null and every number is zero.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号1，子功能号7036；字段由编解码器读写。
 */
public class SectorInfoPacket extends ResponseData {
	public int sectorCode;
	public int sectorName;
	public byte startDate;
	public byte endDate;
	public int remark;
	public int extra;
	public short kind;
	public short count;
	public short[] levels;
	public short[] types;
	public String[] codes;
	public String[] names;
	public String[] shortNames;
	public String[] fullNames;
	public String[] descriptions;
	public String[] tags;
	public String[] urls;
	public String[] notes;
	public String[] authors;
	public String[] sources;
	public String[] remarks;
	public int reqFrom;
	public short[] stockTypes;
	public String[] marketCodes;
	public String[] sectorCodes;
	public String[] sectorNames;
	public String[] stockCounts;
	public String[] changePercents;
	public String[] averagePrices;
	public String[] changeAmounts;
	public String[] leaderCodes;
	public String[] leaderNames;
	public String[] totalVolumes;
	public String[] totalAmounts;
	public String[] turnoverRates;
	public String[] leaderChangePercents;

	public SectorInfoPacket(String tag, int version) {
		super(tag, 1, 7036, version, false, false);
	}
}
