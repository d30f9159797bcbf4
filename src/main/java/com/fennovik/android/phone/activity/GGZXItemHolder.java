/*
 * Caches a row's title TextView, which GGZXAdapter keeps in the row view's tag for reuse.
 */
package com.fennovik.android.phone.activity;

import android.widget.TextView;

final class GGZXItemHolder {
	TextView titleView;
	final GGZXAdapter adapter;

	private GGZXItemHolder(GGZXAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	GGZXItemHolder(GGZXAdapter adapter, byte unused) {
		this(adapter);
	}
}
