/*
 * Reruns the prefix query for SearchPopup on each non-empty edit, pushes the rows into its adapter
 * and shows a toast when none match. A failed query keeps the previous results, and the adapter is
 * refreshed with those.
 */
package com.fennovik.android.phone.stocksearch;

import android.text.Editable;
import android.text.TextWatcher;

import custom.android.util.ToastUtil;

/**
 * 股票名代码监听
 * */
final class StockCodeTextWatcher implements TextWatcher {

	final SearchPopup owner;

	StockCodeTextWatcher(final SearchPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void afterTextChanged(final Editable editable) {
		final String input = editable.toString();
		if (input.length() > 0) {
			try {
				owner.results = owner.helper.queryStocksByPrefix(input);
			} catch (Exception e) {
				// ignore
			}
			owner.adapter.setRows(owner.results);
			owner.adapter.notifyDataSetChanged();
			// The toast appears on each edit that yields zero rows, not only once.
			if(owner.results.length <= 0){
				ToastUtil.show(owner.host.getActivity(), "证券代码不存在!");
			}
		}
	}

	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
		// ignore
	}

	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
		// ignore
	}

}
