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
	public short count;
	public short[] marketIds;
	public short[] categoryIds;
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
	public String stockCount;
	public int[] latestPrices;
	public String[] referencePrices;
	public String[] stockNames;
	public String[] stockCodes;
	public int[] prices;
	public int[] bidPrices;
	public int[] prevClosePrices;
	public String[] column0Values;
	public String[] column1Values;
	public byte[] statusFlags;
	public String[] column5Values;
	public String[] column6Values;
	public String[] column7Values;
	public String[] column8Values;
	public String[] column10Values;
	public int[] column11Values;
	public String[] column12Values;
	public String[] column13Values;
	public String[] column14Values;
	public String[] column15Values;
	public String[] column16Values;
	public String[] column17Values;
	public String[] column18Values;
	public String[] column19Values;
	public String[] column20Values;
	public String[] column21Values;
	public String[] column22Values;
	public String[] column23Values;
	public String[] column24Values;
	public String[] column25Values;
	public String[] column26Values;
	public String[] column27Values;
	public String[] column28Values;
	public String[] column29Values;
	public String[] column30Values;
	public String[] column31Values;
	public String[] column32Values;
	public String[] column33Values;
	public String[] column34Values;
	public String[] column35Values;
	public int[] priceChanges;
	public String[] column38Values;
	public String[] column39Values;
	public String[] column40Values;
	public String[] column41Values;
	public String[] column42Values;
	public String[] column44Values;
	public String[] column45Values;
	public String[] column46Values;
	public String[] column47Values;
	public String[] column48Values;
	public String[] column49Values;
	public String[] column50Values;

	public int status;
	public AuthRequestInfo(String tag) {
		super(tag, 1, 7031, 0, false, false);
	}

	private boolean signed;

	/** 请求是否需要签名 */
	public final void setSigned(boolean signed) {
		this.signed = signed;
	}
}
