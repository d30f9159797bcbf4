/*
 * Holds both the chart request fields and the decoded bars for function 1, subfunction 7101.
 * ChartDataCodec fills the second group.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * K线请求与应答：功能号1，子功能号7101。
 * 请求带市场、代码、起始位置、周期和根数；应答带请求标志和每根K线的日期、开高低收与成交量。
 */
public class ChartDataPacket extends ResponseData {
	// ---- 请求 ----
	public short marketId;
	public String stockCode;
	public short startPos;
	public short periodType;
	public short dataCount;

	// ---- 应答 ----
	public int requestFlag;
	public short count;
	public int[] dates;
	public int[] opens;
	public int[] highs;
	public int[] lows;
	public int[] closes;
	public int[] volumes;

	public ChartDataPacket(String tag, int version) {
		// Function 1 with false as the first flag, where the function-2 messages in this package
		// pass true.
		super(tag, 1, 7101, version, false, false);
	}
}
