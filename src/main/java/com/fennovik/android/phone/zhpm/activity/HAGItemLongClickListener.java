/*
 * Forwards a long press on a list row to the activity's processLongClickEvent, passing only the
 * row position.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.view.View;
import android.widget.AdapterView;

final class HAGItemLongClickListener implements
		android.widget.AdapterView.OnItemLongClickListener {
	final HAGActivity activity;

	private HAGItemLongClickListener(HAGActivity hagActivity) {
		activity = hagActivity;
	}

	HAGItemLongClickListener(HAGActivity hagActivity, byte flag) {
		this(hagActivity);
	}

	@Override
	public final boolean onItemLongClick(AdapterView parent, View view,
			int position, long id) {
		activity.processLongClickEvent(position);
		// Returning false reports the long press as not consumed by this listener.
		return false;
	}
}
