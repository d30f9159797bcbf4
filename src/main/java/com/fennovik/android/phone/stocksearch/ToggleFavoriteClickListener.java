/*
 * Add-icon handler for StockListAdapter rows: adds the bound code to the SearchPopup's cache if
 * absent, then refreshes the adapter so every row re-reads the cache.
 */
package com.fennovik.android.phone.stocksearch;

import android.view.View;

final class ToggleFavoriteClickListener implements View.OnClickListener {

	final StockListAdapter owner;

	private String stockCode;

	ToggleFavoriteClickListener(final StockListAdapter owner) {
		this.owner = owner;
	}

	public final void setStockCode(final String stockCode) {
		this.stockCode = stockCode;
	}

	@Override
	public final void onClick(final View v) {

		owner.owner.cache.addCodeIfAbsent(stockCode);

		owner.notifyDataSetChanged();
	}
}
