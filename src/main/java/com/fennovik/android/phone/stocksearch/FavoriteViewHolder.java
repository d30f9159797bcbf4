/*
 * Holds the views and click listener of one recycled search_result_item row, so
 * FavoriteStockAdapter skips findViewById when a view is reused.
 */
package com.fennovik.android.phone.stocksearch;

import android.widget.ImageView;
import android.widget.TextView;

final class FavoriteViewHolder {

	final FavoriteStockAdapter owner;

	TextView nameView, codeView;

	TextView favoriteView;

	ImageView addView;

	RemoveStockClickListener removeListener;

	FavoriteViewHolder(final FavoriteStockAdapter owner) {

		this.owner = owner;
	}

}
