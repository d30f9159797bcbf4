package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.stocksearch.DialogUtils;

final class ZixunListCSMenuItemClickListener implements
		AdapterView.OnItemClickListener {
	final ZixunListCSActivity activity;
	final NavigationPopup popupMenu;

	ZixunListCSMenuItemClickListener(ZixunListCSActivity activity,
			NavigationPopup popupMenu) {
		this.activity = activity;
		this.popupMenu = popupMenu;
	}

	/**
	 * Dismisses the popup first, then maps positions 0 to 3 to fixed actions; position 1 opens the
	 * market dialog for the activity's callback, others do nothing.
	 */
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		popupMenu.dismiss();
		if (position == 0) {
			activity.openActivity(102, null, -1, false);
		} else if (position == 1) {
			DialogUtils.showMarketDialog(activity, activity.callback);
		} else if (position == 2) {
			activity.openActivity(701, null, -1, false);
		} else if (position == 3) {
			activity.openActivity(21, null, -1, false);
		}
	}
}
