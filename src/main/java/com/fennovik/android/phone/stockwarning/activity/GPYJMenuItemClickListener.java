/*
 * Item listener for the GPYJActivity navigation popup: each tap first dismisses the popup, then
 * positions 0 to 3 each pass their own fixed number to openActivity.
 */
package com.fennovik.android.phone.stockwarning.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.popup.NavigationPopup;

final class GPYJMenuItemClickListener implements AdapterView.OnItemClickListener {

	final GPYJActivity activity;
	final NavigationPopup menuHandler;

	GPYJMenuItemClickListener(GPYJActivity queryActivity, NavigationPopup menuHandler) {
		activity = queryActivity;
		this.menuHandler = menuHandler;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Dismissal runs for every position, so a tap past position 3 only closes the popup and
		// opens nothing.
		menuHandler.dismiss();

		if (arg2 == 0)
			activity.openActivity(102, null, -1, false);
		else if (arg2 == 1)
			activity.openActivity(701, null, -1, false);
		else if (arg2 == 2)
			activity.openActivity(4000, null, -1, false);
		else if (arg2 == 3)
			activity.openActivity(21, null, -1, false);
	}
}
