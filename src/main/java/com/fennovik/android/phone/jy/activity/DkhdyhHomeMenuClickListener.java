/*
 * Turns a tap on the navigation popup's list into an action. Position 0 opens 102, 1 shows the
 * market dialog with the activity's callback, 2 opens 701 and 3 opens 4000.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.stocksearch.DialogUtils;

final class DkhdyhHomeMenuClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	DkhdyhHomeMenuClickListener(
			JY_DKHDYH_HomeActivity activity,
			NavigationPopup dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int position, long paramLong) {
		// The popup is dismissed before the branch, so it closes for every position, including
		// ones above 3 that trigger no action.
		dialog.dismiss();

		if (position == 0)
			activity.openActivity(102, null, -1, false);
		else if (position == 1) {
			DialogUtils.showMarketDialog(activity,
					activity.callback);
		} else if (position == 2) {
			activity.openActivity(701, null, -1, false);
		}else if (position== 3) {
			activity.openActivity(4000, null, -1, false);
		}
	}

	final NavigationPopup dialog;
    final JY_DKHDYH_HomeActivity activity;
}
