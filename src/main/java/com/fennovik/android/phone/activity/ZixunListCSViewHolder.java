/*
 * Caches the title TextView of one inflated CS list row, for reuse across getView calls.
 */
package com.fennovik.android.phone.activity;

import android.widget.TextView;

final class ZixunListCSViewHolder {
	TextView titleView;
	final ZixunListCSAdapter adapter;

	ZixunListCSViewHolder(ZixunListCSAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
