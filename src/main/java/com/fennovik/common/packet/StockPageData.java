/*
 * Holds the request and reply fields of function 1, sub-function 7039 as public members. The codec
 * that CodecRegistry finds for this class writes the request body from them in encode and fills
 * them from the reply body in decode. Because ResponseData keeps the reply body only between
 * receive and decode, every field here stays at its Java default until decode succeeds. Those
 * defaults are null arrays and strings and zero numbers. Callers should check isValid before
 * reading any reply field.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号1，子功能号7039；字段由编解码器读写。
 */
public class StockPageData extends ResponseData {
	public int requestType;
	public int codeList;
	public byte sortField;
	public byte sortOrder;
	public int beginIndex;
	public int pageSize;
	public String fieldList;
	public short itemCount;
	public short[] marketTypes;
	public short[] stockTypes;
	public String[] stockCodes;
	public String[] stockNames;
	public int[] prevClosePrices;
	public int[] openPrices;
	public int[] highPrices;
	public int[] levelCodes;
	public int[] lowPrices;
	public int[] lastPrices;
	public int[] volumes;
	public int[] amounts;
	public int[] changes;
	public int[] changeRates;
	public int[] groupCounts;
	public int[] amplitudes;
	public int[] turnoverRates;
	public int[] volumeRatios;
	public int[] sortKeys;
	public int[] sortFlags;
	public int[] sortOrders;
	public int[] sortLevels;
	public int[] sortCounts;
	public byte[] sortTypes;
	public int[] extraSizes;
	public int[] extraLevels;
	public int[] extraIds;
	public int[] extraPrices;
	public int[] extraVolumes;
	public String[] extraNames;
	public int[] detailIds;
	public int[] detailFlags;
	public int[] detailPrices;
	public int[] detailVolumes;
	public int[] detailAmounts;
	public String[] detailNames;
	public short totalCount;
	public int rowCount;
	public int orderValue;
	public short count;
	public String titles;
	public int order;
	public short functionId;
	public short subFunctionId;
	public byte type1;
	public byte type2;
	public short startIndex;
	public String params;
	public int[] currentPrices;
	public int[] lastClosePrices;
	public int[] changePercents;
	public int[] changeAmounts;
	public String[] marketCodes;
	public byte[] haltFlags;
	public int[] averagePrices;
	public int[] buyPrices;
	public int[] sellPrices;
	public int[] riseSpeeds;
	public int[] innerVolumes;
	public int[] outerVolumes;
	public int[] committeeRatios;
	public int[] totalVolumes;
	public int[] totalAmounts;
	public int[] peRatios;
	public int[] pbRatios;
	public int[] marketValues;
	public String[] updateTimes;
	public int[] limitUpPrices;
	public int[] limitDownPrices;
	public int[] yearHighPrices;
	public int[] yearLowPrices;
	public int[] circulatingValues;
	public String[] tradeStatuses;
	public int size;
	public String[] codes;
	public String[] names;
	public int[] prevClose;
	public int[] volume;
	public int[] changeRatio;
	public int[] open;
	public int[] high;
	public int[] low;
	public int[] lastPrice;
	public int[] lastClose;
	public int[] bidPrice;
	public int[] askPrice;
	public int[] transtCount;
	public int[] bidRatio;
	public int[] askRatio;
	public String[] statusA;
	public String[] statusB;
	public short f;
	public String[] l;
	public int[] r;
	public int[] z;
	public int recordCount;
	public int[] nowPrices;
	public int[] referencePrices;
	public int[] speeds;
	public int[] orderRatios;

	public int[] m;
	public int[] t;
	public short[] marketIds;
	public String[] orderL2;
	public short[] titlesI;
	public int[] A;
	public int[] C;
	public int[] D;
	public int[] E;
	public StockPageData(String tag, int version) {
		// The caller's version is both the request version and the starting response version. A
		// successful receive overwrites the response version with the byte carried in the reply
		// frame. Encryption and compression are off for this packet.
		super(tag, 1, 7039, version, false, false);
	}

	/** 是否分页请求 */
	private boolean paginated;

	/**
	 * Only this object's private flag changes. The encrypt and compress flags given to
	 * ResponseData stay false.
	 */
	public final void setFlag(boolean paginated) {
		this.paginated = paginated;
	}
}
