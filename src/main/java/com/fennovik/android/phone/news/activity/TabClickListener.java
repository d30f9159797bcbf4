/*
 * Routes tab radio clicks by view id to openActivity with page code 5200, 5201 or 5202, the same
 * codes checkCurrentTab maps onto the radios.
 */
package com.fennovik.android.phone.news.activity;

import android.view.View;

import com.fennovik.android.phone.R;

final class TabClickListener implements View.OnClickListener {
	final BaseNewsActivity activity;

	TabClickListener(final BaseNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		final int viewId = view.getId();
		// An id that matches none of the three radios does nothing.
		if (viewId == R.id.recentRadio) {
			activity.checkCurrentTab();
			activity.openActivity(5200, null, -1, false);
		} else if (viewId == R.id.rankRadio) {
			activity.openActivity(5201, null, -1, false);
		} else if (viewId == R.id.newsRadio) {
			activity.openActivity(5202, null, -1, false);
		}
	}
}
