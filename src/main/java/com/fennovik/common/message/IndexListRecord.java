/*
 * Holds one decoded index-list message. Scalar Strings are followed by parallel String arrays, all
 * set by the codec and left null until then.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7012；字段由编解码器读写。
 */
public class IndexListRecord extends ResponseData {
	public String indexCode;
	public String indexName;
	public String marketCode;
	public String category;
	public String remark;
	/**
	 * A short (at most 32767), while rowCount further down is a String; nothing here compares
	 * either with an array length.
	 */
	public short count;
	public String[] codes;
	public String[] names;
	public String[] prices;
	public String[] changes;
	public String[] changeRates;
	public String[] volumes;
	public String[] volumeTexts;
	public String[] amounts;
	public String[] turnovers;
	public String[] extras;
	public String[] optionNumbers;
	public String[] contractCodes;
	public String[] contractNames;
	public String[] orderDirections;
	public String[] openCloseFlags;
	public String[] orderPrices;
	public String[] orderQuantities;
	public String[] orderTimes;
	public String[] dealQuantities;
	public String[] dealAmounts;
	public String queryType;
	public String account;
	public String extraFlag;
	public String sessionKey;
	public String queryParam;
	public String[] companies;
	/**
	 * Needs parsing before any numeric use.
	 */
	public String rowCount;

	public IndexListRecord(String tag) {
		// The version is fixed at 0.
		super(tag, 2, 7012, 0, true, false);
	}
}
