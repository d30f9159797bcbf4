/*
 * Stateless drawing helpers that format an hhmm time and build line endpoints.
 */
package com.fennovik.android.phone.utils;

import android.graphics.Rect;

/**
 * 图表绘制的小工具。
 */
public final class ChartUtils {

	private ChartUtils() {
	}

	/** hhmm 形式的时间，如 930 为 09:30 */
	public static String formatTime(int hhmm) {
		// 1505 splits into 1505/100 = 15 and 1505%100 = 5, which prints as 15:05.
		return String.format("%02d:%02d", hhmm / 100, hhmm % 100);
	}

	/** 从 (x, y) 到区域右边的水平线 */
	public static float[] horizontalLine(float x, float y, Rect r) {
		// The result is laid out as x0, y0, x1, y1, the order Canvas.drawLines takes.
		return new float[] { x, y, r.right, y };
	}
}
