/*
 * Plain holder of five package-private TextView fields for one row: name, price, change, rate and
 * volume.
 */
package com.fennovik.android.phone.view;

import android.widget.TextView;

public final class TextViewHolder {

	protected TextViewHolder() {
		super();
	}
	TextView nameView;
	TextView priceView;
	TextView changeView;
	TextView rateView;
	TextView volumeView;
}
