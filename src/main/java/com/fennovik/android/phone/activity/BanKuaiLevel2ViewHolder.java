/*
 * Caches the two TextViews of one inflated row, so recycled rows skip findViewById.
 */
package com.fennovik.android.phone.activity;

import android.widget.TextView;

final class BanKuaiLevel2ViewHolder {
	final BanKuaiLevel2Adapter adapter;
	TextView[] textViews;

	BanKuaiLevel2ViewHolder(final BanKuaiLevel2Adapter adapter) {
		this.adapter = adapter;
	}

}
