/*
 * Holds a function-1, sub-function 7031 message as public fields filled by the codec. A header of
 * mixed short, byte, int and String fields comes first, followed by several groups of parallel
 * arrays, many holding raw ints rather than text. The constructor fixes the message numbers with
 * version 0 and flags false, false. A private signed flag is written through setSigned.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号1，子功能号7031；字段由编解码器读写。
 */
public class AuthRequestInfo extends ResponseData {
	public short actionId;
	public String serviceNo;
	public byte priceType;
	public byte marketType;
	public int reserved;
	public String symbol;
	/**
	 * Counts the first array block, marketIds through extraNames2. No code here makes the arrays
	 * match it.
	 */
	public short count;
	public short[] marketIds;
	public short[] categoryIds;
	public String[] codes;
	public String[] names;
	/**
	 * Numeric columns are int arrays, so readers receive the integers as decoded, with no
	 * formatting applied in this class.
	 */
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
	public int[] statuses;
	public int[] ids;
	public int[] orders;
	public int[] weights;
	public int[] scores;
	public int[] ranks;
	public int[] levels;
	public int[] flags;
	public int[] tags;
	public int[] sources;
	public int[] indexes;
	public int[] ordinals;
	public int[] rates;
	public int[] spreads;
	public int[] pivots;
	public int[] widths;
	public int[] heights;
	public byte[] flagBytes;
	public int[] extraA;
	public int[] extraB;
	public int[] extraC;
	public int[] extraD;
	public String[] extraNames;
	public int[] extraE;
	public String[] extraNames2;
	public int flag;
	public int[] changePercents;
	/**
	 * Heads the stock arrays that follow. It is independent of count.
	 */
	public short stockCount;
	public int[] latestPrices;
	public int[] referencePrices;
	public String[] stockNames;
	public String[] stockCodes;
	public int[] prices;
	public int[] bidPrices;
	public int[] prevClosePrices;
	/**
	 * The columnNValues arrays continue that stock block. Their numbering is not contiguous in
	 * declaration order, because columns 2, 3, 4, 9, 36, 37 and 43 are declared after status.
	 */
	public short[] column0Values;
	public short[] column1Values;
	public byte[] statusFlags;
	public int[] column5Values;
	public int[] column6Values;
	public int[] column7Values;
	public int[] column8Values;
	public int[] column10Values;
	public int[] column11Values;
	public int[] column12Values;
	public int[] column13Values;
	public int[] column14Values;
	public int[] column15Values;
	public int[] column16Values;
	public int[] column17Values;
	public int[] column18Values;
	public int[] column19Values;
	public int[] column20Values;
	public int[] column21Values;
	public int[] column22Values;
	public int[] column23Values;
	public int[] column24Values;
	public int[] column25Values;
	public int[] column26Values;
	public int[] column27Values;
	public int[] column28Values;
	public int[] column29Values;
	public int[] column30Values;
	public int[] column31Values;
	public int[] column32Values;
	public int[] column33Values;
	public int[] column34Values;
	public int[] column35Values;
	public int[] priceChanges;
	public int[] column38Values;
	public int[] column39Values;
	public int[] column40Values;
	public int[] column41Values;
	public int[] column42Values;
	public int[] column44Values;
	public int[] column45Values;
	public int[] column46Values;
	public int[] column47Values;
	public String[] column48Values;
	public int[] column49Values;
	public String[] column50Values;

	public int status;
	public String[] column2Values;
	public String[] column3Values;
	public int[] column4Values;
	public int[] column9Values;
	public int[] column36Values;
	public int[] column37Values;
	public byte[] column43Values;
	/**
	 * Function-1 classes in this package pass false, false as the trailing flags. Function-2
	 * classes pass true, false.
	 */
	public AuthRequestInfo(String tag) {
		super(tag, 1, 7031, 0, false, false);
	}

	private boolean signed;

	/** 请求是否需要签名 */
	public final void setSigned(boolean signed) {
		// Only stores the flag in the private signed field.
		this.signed = signed;
	}
}
