/*
 * Converts between Date and compact date text, building a new SimpleDateFormat in the US locale on
 * every call, because that class is not thread-safe and is not shared.
 */
package com.fennovik.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与"yyyyMMdd"、"yyyyMMddHHmm"文本的转换
 */
public final class DateUtils {
	private DateUtils() {
	}

	/** 日期格式化为yyyyMMdd */
	public static String formatDate(Date date) {
		return new SimpleDateFormat("yyyyMMdd", Locale.US).format(date);
	}

	/** 日期时间格式化为yyyyMMddHHmm */
	public static String formatTime(Date date) {
		return new SimpleDateFormat("yyyyMMddHHmm", Locale.US).format(date);
	}

	/** 解析yyyyMMdd，文本不合格式时返回null */
	public static Date parseDate(String text) {
		if (text == null) {
			return null;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
		// Strict parsing rejects impossible values, such as a thirteenth month, instead of rolling
		// them into the next year.
		format.setLenient(false);
		try {
			// Only surrounding whitespace is trimmed; DateFormat.parse(String) stops after the
			// pattern, so extra trailing characters are still accepted.
			return format.parse(text.trim());
		} catch (ParseException e) {
			return null;
		}
	}

	public static Date parse(String text) {
		return parseDate(text);
	}
}
