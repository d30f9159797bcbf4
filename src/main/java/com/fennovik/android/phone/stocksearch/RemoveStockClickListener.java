/*
 * Click handler on a row's add icon: adds the code last set through setStockCode to the owner
 * dialog's cache if absent, then refreshes the adapter so getView re-checks the cache for every
 * row.
 */
package com.fennovik.android.phone.stocksearch;

import android.view.View;

final class RemoveStockClickListener implements View.OnClickListener {

	final FavoriteStockAdapter adapter;

	private String stockCode;

	RemoveStockClickListener(final FavoriteStockAdapter adapter) {
		this.adapter = adapter;
	}

	public final void setStockCode(final String stockCode) {
		this.stockCode = stockCode;
	}

	@Override
	public final void onClick(final View v) {

		adapter.owner.cache.addCodeIfAbsent(stockCode);

		adapter.notifyDataSetChanged();
	}

}
