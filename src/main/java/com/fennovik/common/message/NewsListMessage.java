/*
 * Holds one decoded message. It has two groups of parallel String arrays, and the group after
 * count carries fund-named fields rather than news ones. The codec sets every field; unset arrays
 * stay null, and lengths are never cross-checked.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报文：功能号2，子功能号7014；字段由编解码器读写。
 */
public class NewsListMessage extends ResponseData {
	public String channel;
	public String category;
	public String title;
	public String source;
	public String date;
	public String summary;
	/**
	 * A short (at most 32767), separate from the int count below; neither is tied to any array
	 * length here.
	 */
	public short itemCount;
	public String[] ids;
	public String[] titles;
	public String[] authors;
	public String[] sources;
	public String[] dates;
	public String[] times;
	public String[] urls;
	public String[] summaries;
	public String[] tags;
	public String[] keywords;
	public String[] categories;
	public String[] stockCodes;
	public String[] stockNames;
	public String[] readCounts;
	public String[] commentCounts;
	/**
	 * Flag values are Strings, so a reader must compare text rather than test a boolean.
	 */
	public String[] isTop;
	public String[] images;
	public String[] videos;
	public String[] relatedIds;
	public String[] relatedTitles;
	public String[] relatedUrls;
	public String[] authorIds;
	public String[] extra;
	public String flag;
	public String account;
	public String sessionKey;
	public String startDate;
	public String endDate;
	public String reserved;
	/**
	 * An int placed before the second, fund-named array group; it is independent of itemCount.
	 */
	public int count;
	public String[] fundCodes;
	public String[] fundNames;
	public String[] companyNames;
	public String[] fundSizes;
	public String[] latestFundSizes;
	public String[] fundShares;
	public String[] latestFundShares;
	public String[] netValueDates;
	public String[] netValues;
	public String[] latestNetValues;
	public String[] accumulatedNetValues;
	public String[] latestAccumulatedNetValues;
	public String[] sevenDayAnnualYields;
	public String[] sevenDayYields;
	public String[] incomePerTenThousandShares;
	public String[] minimumAmounts;
	public String[] managementFees;
	public String[] custodyFees;
	public String[] threeMonthGains;
	public String[] sixMonthGains;
	public String[] oneYearGains;
	public String[] yearToDateGains;
	public String[] fundManagers;

	public NewsListMessage(String tag) {
		// The version is fixed at 0.
		super(tag, 2, 7014, 0, true, false);
	}
}
