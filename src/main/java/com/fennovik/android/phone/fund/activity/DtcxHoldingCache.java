/*
 * Static columns of the regular-investment query, shared by all instances. Each array is indexed
 * by table row, so entry i of every array describes the same row, and each array stays null until
 * it is first filled.
 */
package com.fennovik.android.phone.fund.activity;

/**
 * 定投查询结果的各列，按表格行：查询应答到达时填入，撤销时按选中的行读取
 */
final class DtcxHoldingCache {
	static String[] accountNos;
	static String[] contractNos;
	static String[] deductCycles;
	static String[] endConditions;
	static String[] endDates;
	static String[] endFlags;
	static String[] endValues;
	static String[] fundAccounts;
	static String[] fundCodes;
	static String[] fundNames;
	static String[] periodAmounts;
	static String[] sendDays;
	static String[] startDates;

	private DtcxHoldingCache() {
	}
}
