/*
 * Handles taps in HQNewBrowseActivity's popup. Position 0 clears and refreshes, 1 shows the market
 * dialog wired to activity.callback, and 2 and 3 open screens 701 and 4000.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.popup.NavigationPopup;

final class HQNewBrowseMenuItemClickListener implements AdapterView.OnItemClickListener {
	final HQNewBrowseActivity activity;
	final NavigationPopup popup;
	
	HQNewBrowseMenuItemClickListener(final HQNewBrowseActivity activity, final NavigationPopup popup) {
		this.activity = activity;
		this.popup = popup;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			//刷新列表
			activity.clearAndRefresh();
		} else if (position == 1) {
			DialogUtils.showMarketDialog(activity, activity.callback);
		} else if (position == 2) {
			activity.openActivity(701, null, -1, false);
		} else if (position == 3) {
			activity.openActivity(4000, null, -1, false);
		}
		// The popup is dismissed after the action, so any position closes it, even one above 3.
		popup.dismiss();
	}
}
