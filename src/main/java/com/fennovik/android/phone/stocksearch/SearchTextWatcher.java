/*
 * Refreshes the search list as the user types. It queries stored stocks by prefix and falls back
 * to a synthesized row when the input is an unknown six-digit numeric code.
 */
package com.fennovik.android.phone.stocksearch;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovik.common.util.NumberUtils;

final class SearchTextWatcher implements TextWatcher {

	final StockSearchDialog2 owner;

	private SearchTextWatcher(StockSearchDialog2 owner) {
		this.owner = owner;
	}

	SearchTextWatcher(StockSearchDialog2 owner, byte ignored) {
		this(owner);
	}

	@Override
	public final void afterTextChanged(Editable s) {
		String keyword = s.toString();
		// An empty field leaves the adapter's previous rows in place.
		if (keyword.length() > 0) {

			owner.stocks = owner.historyStore.queryStocksByPrefix(keyword);
			// Typing 123456 with no stored match yields one row with code 123456, empty strings in
			// columns 1 and 2, and -1 in columns 3 and 4.
			if (keyword.length() == 6 // 6位
					&& NumberUtils.isNumeric(keyword) // 数字
					&& (owner.stocks == null || owner.stocks.length == 0)) { // 股票数据库中不存在

				owner.stocks = new String[1][5];
				owner.stocks[0][0] = keyword;
				owner.stocks[0][1] = "";
				owner.stocks[0][2] = "";
				owner.stocks[0][3] = "-1";
				owner.stocks[0][4] = "-1";
			}
			owner.adapter.setRows(owner.stocks);
			owner.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
