/*
 * Opens screen code 4007 for a tapped row of JinCaiRenShengXXActivity, passing that row's link
 * from pendingRequest under JCRS_CPZS_FWLJ.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import static com.fennovik.android.phone.AppState.ExtraBundle;

final class JinCaiRenShengXXItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final JinCaiRenShengXXActivity activity;

	JinCaiRenShengXXItemClickListener(JinCaiRenShengXXActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// A missing links array or an empty link makes the tap do nothing. The row position
		// indexes links directly, so position 0 uses links[0].
		if (activity.pendingRequest.links == null
				|| activity.pendingRequest.links[position]
						.equals("")) {
			return;
		}
		ExtraBundle.putString(
				"JCRS_CPZS_FWLJ",
				activity.pendingRequest.links[position]);
		activity.openActivity(4007, null, -1,
				false);
	}

}
