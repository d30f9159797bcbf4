/*
 * Caches one row's views and its ToggleFavoriteClickListener for StockListAdapter, stored as the
 * row view's tag.
 */
package com.fennovik.android.phone.stocksearch;

import android.widget.ImageView;
import android.widget.TextView;

final class StockListViewHolder {

	final StockListAdapter owner;

	TextView nameView, codeView;

	TextView favoriteView;

	ImageView addView;

	ToggleFavoriteClickListener toggleListener;

	StockListViewHolder(final StockListAdapter owner) {
		this.owner = owner;
	}

}
