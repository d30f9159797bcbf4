/*
 * Holds the fields of function 1, sub-function 7038, which the codec registered for this class
 * writes into the request body and reads back from the reply. Arrays stay null until something
 * assigns them.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号1，子功能号7038；字段由编解码器读写。
 */
public class StockListPacket extends ResponseData {
	public int marketCode;
	public int marketName;
	public byte sortKey;
	public byte sortOrder;
	public int exchange;
	public int currency;
	public String lotSize;
	public short count;
	public short[] levels;
	public short[] types;
	public String[] codes;
	public String[] names;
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
	public short[] flagsA;
	public short[] flagsB;
	public String[] nameA;
	public String[] nameB;

	public StockListPacket(String tag, int version) {
		// The caller's version becomes the request version and the initial response version.
		// Encryption and compression flags are off.
		super(tag, 1, 7038, version, false, false);
	}
}
