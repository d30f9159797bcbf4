/*
 * Caches the title TextView of one inflated home row, so reused views skip the findViewById
 * lookup.
 */
package com.fennovik.android.phone.activity;

import android.widget.TextView;

final class ZixunListCSHomeViewHolder {
	TextView titleView;
	final ZixunListCSHomeAdapter adapter;

	ZixunListCSHomeViewHolder(ZixunListCSHomeAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
