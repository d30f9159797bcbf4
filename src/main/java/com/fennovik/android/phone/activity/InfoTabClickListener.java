/*
 * Tab click handler that, unless the activity already reports tab 106, resets its lifecycleManager
 * and then opens screen 106.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class InfoTabClickListener implements View.OnClickListener {
	final KdsBaseActivity activity;

	InfoTabClickListener(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		int tabIndex = activity.getTabIndex();
		if (tabIndex != 106) {
			activity.lifecycleManager.reset();
			activity.openActivity(106, null, -1, false);
		}
	}
}
