/*
 * Passes the long-clicked row position to the activity's onListItemLongClick and returns false, so
 * the long click is reported as not consumed.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.view.View;
import android.widget.AdapterView;

final class CybItemLongClickListener implements
		android.widget.AdapterView.OnItemLongClickListener {

	private CybItemLongClickListener(CYBActivity cybactivity) {
		super();
		activity = cybactivity;
	}

	/**
	 * The byte argument is ignored; this constructor only opens the private one to the package.
	 */
	CybItemLongClickListener(CYBActivity cybactivity, byte byte0) {
		this(cybactivity);
	}

	@Override
	public final boolean onItemLongClick(AdapterView adapterview, View view,
			int i, long l) {
		activity.onListItemLongClick(i);
		return false;
	}

	final CYBActivity activity;
}
