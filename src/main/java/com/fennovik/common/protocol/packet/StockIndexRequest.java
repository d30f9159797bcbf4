/*
 * Holds one large message as public fields that mix int, short, String, String[] and a single
 * byte[], with no logic except getLevel. The arrays come in groups, no count is tied to their
 * lengths, and every reference field is null until assigned. The caller supplies a version, and
 * the numbers 2 and 7085 are fixed.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7085；字段由编解码器读写。
 */
public class StockIndexRequest extends ResponseData {
	/**
	 * An int, wider than the short recordCount and pageSize below, which hold at most 32767.
	 */
	public int pageIndex;
	public String sessionKey;
	public String branchCode;
	public String clientCode;
	public String operatorId;
	public String tradeDate;
	public String startTime;
	public String endTime;
	public String market;
	public String exchange;
	public short recordCount;
	public String[] codes;
	public String[] names;
	public String[] marketCodes;
	public String[] sectors;
	public String[] displayNames;
	public String[] prices;
	public String[] highs;
	public String[] lows;
	public String[] closes;
	public String[] volumes;
	public String[] amounts;
	public String[] rates;
	public String[] levels;
	public String[] extras;
	public String summary;
	public String sortField;
	public String fromDate;
	public String toDate;
	public short pageSize;
	public String remark;
	public String extraInfo1;
	public String extraInfo2;
	/**
	 * loginLevel, loginState, sessionType and loginMode are primitive ints, so each reads 0 until
	 * assigned, and an unset value cannot be told apart from 0.
	 */
	public int loginLevel;
	public String sessionId;
	public int loginState;
	public String[] accountNames;
	public String[] accountSecondNames;
	public String[] accountStatus;
	public String[] accountSecondList;
	public String[] accountExtra;
	public String[] accountLimits;
	public String[] accountOptions;
	public String[] exchangeNames;
	public String[] accountTypes;
	public String[] accountFlags;
	public String[] accountLevels;
	public String[] exchangeCodes;
	public String[] exchangeShortNames;
	public String[] accountCodes;
	public String sessionSeed;
	public String sessionToken;
	public int sessionType;
	public int loginMode;
	public String branchNo;
	public String[] stockNames;
	public String[] stockNames2;
	public String[] secondaryCodes;
	public String[] quaternaryCodes;
	public String[] extraNames;
	public String[] extraNames2;
	public String[] extraFlags;
	public String[] aliases;
	public String[] flagsList;
	public String[] tertiaryCodes;
	public String accountNo;
	public String[] stockCodes;
	public String tradeToken;
	public String exchangeCode;
	/**
	 * The only byte array among the fields; it is null until assigned.
	 */
	public byte[] tbrq;
	public String accountType;
	public String accountCode;
	public String password;
	public String exchangeType;
	public String stockCode;
	public String extra1;
	public String extra2;
	public String extra3;
	public String extra4;
	public String lastText;
	public String tradeStatus;
	public String account;
	public String riskWarning;

	public StockIndexRequest(String tag, int version) {
		super(tag, 2, 7085, version, true, false);
	}

	/** 请求版本 */
	public final int getLevel() {
		// Returns the inherited getVersion under another name; it is final, so subclasses cannot
		// change what it reports.
		return getVersion();
	}
}
