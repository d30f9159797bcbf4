/*
 * Holds the raw string arrays that ConfigReader loads and indexes, one per exchange or stock
 * column.
 */
package com.fennovik.common.trade.config;

public final class StringArrayStore {
	/**
	 * All fields are static and package-private, so every instance shares one set of arrays and
	 * creating a new instance resets nothing.
	 */
	static String[] exchangeCodes;
	static String[] exchangeNames;
	static String[] exchangeShortNames;
	static String[] exchangeFlags;
	static String[] exchangeEnabled;
	static String[] exchangeOpen;
	static String[] exchangeHalted;
	static String[] exchangeHolidays;
	static String[] exchangeTimes;
	static String[] stockCodes;
	static String[] stockNames;
	static String[] stockNameSecond;
	static String[] stockFlags;
	static String[] stockEnabled;
	static String[] stockOpen;
	static String[] stockHalted;
	static String[] stockFlagsA;
	static String[] stockFlagsB;
	static String[] stockFlagsC;
	static String[] stockFlagsD;
	static String[] stockFlagsE;
	static String[] stockFlagsF;
	static String[] stockFlagsG;
	static String[] stockFlagsH;
	static String[] stockAccountTypes;
	static String[] stockAccountNames;
}
