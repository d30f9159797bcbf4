/*
 * save overwrites last_code and last_name in the STOCK_RECORD preferences, so only the most recent
 * stock is kept.
 */
package com.fennovik.android.phone.utils;

import com.fennovik.common.android.base.prefs.PrefsHelper;

/**
 * 记录最近查询的股票。
 */
public final class StockRecord {

	private StockRecord() {
	}

	public static void save(String code, String name) {
		PrefsHelper.setPreference("STOCK_RECORD", "last_code", code);
		PrefsHelper.setPreference("STOCK_RECORD", "last_name", name);
	}
}
