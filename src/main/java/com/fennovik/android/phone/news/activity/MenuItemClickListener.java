/*
 * Handles row clicks in the navigation popup of the news screens. It dismisses the popup first,
 * then uses the clicked position to choose the page code it passes to openActivity.
 */
package com.fennovik.android.phone.news.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.popup.NavigationPopup;

final class MenuItemClickListener implements AdapterView.OnItemClickListener {
	final BaseNewsActivity activity;
	final NavigationPopup menuItem;

	MenuItemClickListener(final BaseNewsActivity bna, final NavigationPopup navigationPopup) {
		activity = bna;
		menuItem = navigationPopup;
	}

	@Override
	public final void onItemClick(final AdapterView adapterView, final View view, final int i, final long l) {
		menuItem.dismiss();
		// Positions 0, 1, 2 and 3 open pages 102, 701, 4000 and 21. Any other position only closes
		// the popup.
		if (i == 0) {
			activity.openActivity(102, null, -1, false);
		} else if (i == 1) {
			activity.openActivity(701, null, -1, false);
		} else if (i == 2) {
			activity.openActivity(4000, null, -1, false);
		} else if (i == 3) {
			activity.openActivity(21, null, -1, false);
		}
	}
}
