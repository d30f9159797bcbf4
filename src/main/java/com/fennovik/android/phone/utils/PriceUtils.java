/*
 * Static price helpers; parseNumber turns any unparsable text into 0, which choosePrice then
 * treats as invalid.
 */
package com.fennovik.android.phone.utils;

import android.graphics.Color;

/**
 * 交易界面的价格小工具.
 */
public final class PriceUtils {

	private PriceUtils() {
	}

	/** 依次取第一个有效价格 (非空, 非 "---", 非 0), 都无效时返回 fallback */
	public static String choosePrice(String first, String second, String third, String fallback) {
		String[] candidates = { first, second, third };
		for (String price : candidates) {
			// Because the test is numeric, null, "", "---" and "0.00" all count as invalid, while
			// any non-zero value, including a negative one, is returned as given.
			if (parseNumber(price) != 0f) {
				return price;
			}
		}
		return fallback;
	}

	/** 与昨收比较的结果: 大于 0 红色, 小于 0 绿色, 否则黑色 */
	public static int getPriceColor(int flag) {
		if (flag > 0) {
			return Color.RED;
		}
		if (flag < 0) {
			return Color.GREEN;
		}
		return Color.BLACK;
	}

	/** 解析数字, 不是数字时为 0 */
	public static float parseNumber(String text) {
		// A null text yields 0 without an exception.
		if (text == null) {
			return 0f;
		}
		try {
			return Float.parseFloat(text.trim());
		} catch (NumberFormatException e) {
			return 0f;
		}
	}
}
