/*
 * Handles taps in HQListActivity's navigation popup: it closes the popup, then opens screen 102,
 * 701, 4000 or 21 for positions 0 to 3.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.popup.NavigationPopup;

final class HQListMenuItemClickListener implements AdapterView.OnItemClickListener {
	final HQListActivity activity;
	final NavigationPopup popup;
	
	HQListMenuItemClickListener(final HQListActivity activity, final NavigationPopup popup) {
		this.activity = activity;
		this.popup = popup;
	}
	
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// The popup is dismissed first, so any position still closes it, including one above 3
		// that opens nothing.
		popup.dismiss();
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
