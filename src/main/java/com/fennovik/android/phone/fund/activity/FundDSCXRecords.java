/*
 * Static columns of the timed-amount query, shared by all instances. They are indexed by table
 * row, so entry i of every array belongs to one row, and all are null until filled.
 */
package com.fennovik.android.phone.fund.activity;

/**
 * 定时定额查询结果的各列，按表格行：查询应答到达时填入，撤单时按选中的行读取
 */
final class FundDSCXRecords {
	static String[] accounts;
	static String[] contractNos;
	static String[] endDates;
	static String[] fundAccounts;
	static String[] fundCodes;
	static String[] fundNames;
	static String[] largeAmountFlags;
	static String[] redeemCycles;
	static String[] redeemDays;
	static String[] redeemShares;
	static String[] startDates;

	private FundDSCXRecords() {
	}
}
