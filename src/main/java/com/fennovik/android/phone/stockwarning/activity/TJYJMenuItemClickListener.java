/*
 * Item listener for the TJYJActivity navigation popup: each tap dismisses the popup, then
 * positions 0 to 3 call openActivity with 102, 701, 4000 and 21.
 */
package com.fennovik.android.phone.stockwarning.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.popup.NavigationPopup;

final class TJYJMenuItemClickListener implements AdapterView.OnItemClickListener {

	final TJYJActivity activity;
	final NavigationPopup menuHandler;

	TJYJMenuItemClickListener(TJYJActivity activity, NavigationPopup menuHandler) {
		this.activity = activity;
		this.menuHandler = menuHandler;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Dismissal runs for every position, so any other position only closes the popup.
		menuHandler.dismiss();

		if (position == 0) {
			activity.openActivity(102, null, -1, false);
		} else if (position == 1) {
			activity.openActivity(701, null, -1, false);
		} else if (position == 2) {
			activity.openActivity(4000, null, -1, false);
		} else if (position == 3) {
			activity.openActivity(21, null, -1, false);
		}
	}
}
