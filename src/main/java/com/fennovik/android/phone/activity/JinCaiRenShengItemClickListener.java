/*
 * Handles picks in JinCaiRenShengActivity's navigation popup. It closes the popup first, then rows
 * 0, 2 and 3 open screen codes 102, 701 and 21, and row 1 shows the market dialog with the
 * activity's callback.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.popup.NavigationPopup;

final class JinCaiRenShengItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final JinCaiRenShengActivity activity;
	final NavigationPopup helper;

	JinCaiRenShengItemClickListener(JinCaiRenShengActivity activity,
			NavigationPopup helper) {
		this.activity = activity;
		this.helper = helper;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		// Unlike the insure-service popup handler, this one stores no "GO" value; positions above
		// 3 only close the popup.
		helper.dismiss();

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
