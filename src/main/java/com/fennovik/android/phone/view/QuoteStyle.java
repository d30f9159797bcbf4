/*
 * Static colours and sizes for the detail chart. init replaces the rise, fall and flat colours
 * with the first entry of each ThemeColors array that has been set, and keeps the defaults where
 * an array is still null.
 */
package com.fennovik.android.phone.view;

import android.graphics.Color;

/**
 * 明细图的颜色与尺寸
 */
public class QuoteStyle {
	public static int riseColor = Color.RED;
	public static int fallColor = Color.GREEN;
	public static int flatColor = Color.WHITE;
	public static int labelColor = Color.LTGRAY;
	public static int gridColor = Color.DKGRAY;
	public static int gridWidth = 1;
	public static int textSize = 12;

	/** 涨跌平颜色跟随启动时读入的 ThemeColors */
	public static void init() {
		// Index 0 is the text entry of the {text, border, background} layout that ThemeColors uses
		// for these arrays.
		if (ThemeColors.upColors != null) riseColor = ThemeColors.upColors[0];
		if (ThemeColors.downColors != null) fallColor = ThemeColors.downColors[0];
		if (ThemeColors.flatColors != null) flatColor = ThemeColors.flatColors[0];
	}
}
