/*
 * Handles picks in InsureServiceViewActivity's navigation popup. It stores 4009 under "GO" in the
 * shared ExtraBundle, closes the popup, and then maps the row to an action.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.stocksearch.DialogUtils;
import static com.fennovik.android.phone.AppState.ExtraBundle;
import com.fennovik.android.phone.popup.NavigationPopup;

final class InsureServiceItemClickListener implements AdapterView.OnItemClickListener {
	final InsureServiceViewActivity activity;
	final NavigationPopup helper;

	InsureServiceItemClickListener(InsureServiceViewActivity activity,
			NavigationPopup helper) {
		this.activity = activity;
		this.helper = helper;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		// This runs before any branch, so "GO" is set even for positions above 3, which trigger
		// nothing else.
		ExtraBundle.putInt("GO", 4009);
		helper.dismiss();

		// Rows 0, 2 and 3 open screen codes 102, 701 and 21; row 1 shows the market dialog with
		// the activity's callback.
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
