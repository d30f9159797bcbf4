/*
 * Holds one decoded contract message: scalar fields, several groups of String arrays, and two
 * getters that both report the version. The codec fills every field. Arrays stay null until set,
 * and no field is checked against another.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7010；字段由编解码器读写。
 */
public class ContractRecord extends ResponseData {
	public String contractCode;
	public String contractName;
	public String marketCode;
	public String contractType;
	public String underlying;
	public String remark;
	/**
	 * Three count fields with three types: count and rowCount are short (at most 32767) and
	 * recordCount is int. None is compared with any array length.
	 */
	public short count;
	public String[] months;
	public String[] monthLabels;
	public String[] settles;
	public String[] settleLabels;
	public String[] openInterests;
	public String[] openInterestLabels;
	public String[] volumes;
	public String[] amounts;
	public String[] highs;
	public String[] highLabels;
	public String[] lows;
	public String[] closes;
	public String[] opens;
	public String[] extraValues;
	public String[] extraLabels;
	public String[] contractCodes;
	public String[] contractNames;
	public String market;
	public String account;
	public String extraFlag;
	public String sessionKey;
	public String positionString;
	public String queryFlag;
	public int g;
	public String[] h;
	public String[] i;
	public String[] j;
	public String[] k;
	public String[] l;
	public String[] m;
	public String[] n;
	public String[] o;
	public String[] p;
	public String[] q;
	public String[] r;
	public String[] s;
	public String[] t;
	public String[] u;
	public String[] v;
	public String[] optionCodes;
	public String[] varietyCodes;
	public String[] optionNames;
	public String[] optionTypes;
	public String[] strikePrices;
	public String[] callUpperLimits;
	public String[] putLowerLimits;
	public String[] exerciseCodes;
	public String[] exerciseUnits;
	public String[] types;
	public String[] coveredMargins;
	public String[] callMargins;
	public String[] titles;
	public short rowCount;
	public String queryType;
	public String queryParam;
	public String[] codes;
	public String[] names;

	public int recordCount;
	public String[] recordIds;
	public ContractRecord(String tag, int version) {
		// Version comes from the caller.
		super(tag, 2, 7010, version, true, false);
	}

	/** 请求版本 */
	public final int optionalCount() {
		// Returns getVersion(), the same as extraCount, so the two always agree; neither counts
		// fields of this class.
		return getVersion();
	}

	/** 请求版本 */
	public final int extraCount() {
		// Identical to optionalCount.
		return getVersion();
	}
}
