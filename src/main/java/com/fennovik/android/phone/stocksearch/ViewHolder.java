/*
 * Caches the name, code, price and icon views of one history list row, plus its delete click
 * listener, for the owning history adapter.
 */
package com.fennovik.android.phone.stocksearch;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {

	TextView nameView;
	TextView codeView;
	TextView priceView;
	ImageView icon;

	HistoryDeleteClickListener item;

	final HistoryAdapter owner;

	private ViewHolder(HistoryAdapter owner) {
		this.owner = owner;
	}

	ViewHolder(HistoryAdapter owner, byte ignored) {
		this(owner);
	}
}
