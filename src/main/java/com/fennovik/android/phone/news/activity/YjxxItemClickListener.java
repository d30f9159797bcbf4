/*
 * Marks the tapped row as selected in the list's adapter. The adapter must be a BaseNewsAdapter,
 * or the cast throws ClassCastException.
 */
package com.fennovik.android.phone.news.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.viewadapter.BaseNewsAdapter;

final class YjxxItemClickListener implements AdapterView.OnItemClickListener {
	final YJXXNewsActivity activity;

	YjxxItemClickListener(final YJXXNewsActivity yjxxNewsActivity) {
		this.activity = yjxxNewsActivity;
	}

	/**
	 * The position goes straight to setSelectedIndex, and the row view and id are ignored.
	 */
	@Override
	public final void onItemClick(final AdapterView adapterView, final View view, final int i, final long l) {
		((BaseNewsAdapter) adapterView.getAdapter()).setSelectedIndex(i);
	}
}
