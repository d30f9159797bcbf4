/*
 * Groups one GGZX list's adapter, ListView, row data and depth in a single mutable record.
 */
package com.fennovik.android.phone.activity;

import android.widget.ListView;

final class GGZXListState {
	GGZXAdapter adapter;
	ListView listView;
	String[][] rows;
	int depth;

	private GGZXListState() {
		super();
	}

	GGZXListState(byte unused) {
		this();
	}
}
