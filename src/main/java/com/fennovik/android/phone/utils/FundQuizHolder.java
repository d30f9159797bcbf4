/*
 * Static slot for one QuoteIndexRecord shared across the process; it stays null until something
 * assigns it.
 */
package com.fennovik.android.phone.utils;

import com.fennovik.common.message.QuoteIndexRecord;

/**
 * 基金首页取得的风险测评题目，交给答题界面使用。
 */
public final class FundQuizHolder {

	public static QuoteIndexRecord questionRecord;

	private FundQuizHolder() {
	}
}
