/*
 * Keeps the title view of one list row so the adapter does not need to look it up again.
 */
package com.fennovik.android.phone.activity;

import android.widget.TextView;

final class ZixunListViewHolder {
	final ZixunListAdapter				adapter;
	
	TextView			title;

	ZixunListViewHolder(ZixunListAdapter adapter) {
		this.adapter = adapter;
	}
}
