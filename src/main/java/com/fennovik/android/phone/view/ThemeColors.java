/*
 * Static colour tables and popup sizes shared across views. Most trend tables start out pointing
 * at the single TREND array, so writing an element through one of them changes all of them, while
 * assigning a new array to one field affects only that field. With TREND, a comparison result of 1
 * reads index 2, which is red.
 */
package com.fennovik.android.phone.view;

import android.graphics.Color;

/**
 * 涨跌颜色：各数组按 比较结果+1 取值（0 跌，1 平，2 涨）
 */
public class ThemeColors {
	/**
	 * Ordered fall, flat, rise: green, white, red.
	 */
	private static final int[] TREND = { Color.GREEN, Color.WHITE, Color.RED };

	// 启动时由 AppInitializer 从资源读入：{文字, 边框, 背景}
	public static int[] upColors;
	/**
	 * These arrays stay null until they are assigned, and QuoteStyle.init keeps its defaults while
	 * they are null.
	 */
	public static int[] downColors;
	public static int[] flatColors;
	public static int[] limitColors;
	public static int dimen1, dimen2, dimen3, dimen4;

	public static int[] colors = TREND;
	public static int[] indexColors = TREND;
	public static int[] quoteColors = TREND;
	public static int[] plainColors = TREND;
	public static int[] titlesC = TREND;
	public static int[] orderD = TREND;
	// 基金表格文字：白底行与深色行上都可读的灰色
	public static int[] textColors = { Color.GREEN, 0xFF777777, Color.RED };
	public static int[] sideColors = TREND;
	public static int[] trendColors = TREND;
	public static int[] signalColors = TREND;

	// 弹出导航菜单
	public static int POPUP_HEIGHT_SMALL = 90;
	public static int POPUP_HEIGHT_MEDIUM = 170;
	public static int POPUP_HEIGHT_LARGE = 250;
	public static int POPUP_Y_OFFSET = 60;
}
