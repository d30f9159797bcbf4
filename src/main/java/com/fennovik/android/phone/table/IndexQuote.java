/*
 * Plain mutable holder of one index's display strings, each paired with an int color; every field
 * stays null or 0 until assigned.
 */
package com.fennovik.android.phone.table;

/**
 * 一个指数的行情（标题栏滚动显示用），由 QuoteParser 填写
 */
public final class IndexQuote {
	public String name;
	public String code;
	public String value;
	public int valueColor;
	public String change;
	public int changeColor;
	public String changePercent;
	public int changePercentColor;
	public String volume;
	public short column0Value;
	public short column1Value;
}
