/*
 * Caches the title view of one CsListAdapter item, so a reused row skips findViewById.
 */
package com.fennovik.android.phone.activity;

import android.widget.TextView;

final class CsListViewHolder {
	final CsListAdapter owner;
	TextView titleView;

	private CsListViewHolder(CsListAdapter arg1) {
		owner = arg1;
	}

	CsListViewHolder(CsListAdapter arg1, byte unused) {
		this(arg1);
	}

}
