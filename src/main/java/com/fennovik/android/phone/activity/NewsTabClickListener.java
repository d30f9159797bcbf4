/*
 * Tab click handler that does nothing when the activity already reports tab 100; otherwise it
 * writes a log line, resets lifecycleManager and opens screen 100.
 */
package com.fennovik.android.phone.activity;

import android.util.Log;
import android.view.View;

final class NewsTabClickListener implements View.OnClickListener {
	final KdsBaseActivity activity;

	NewsTabClickListener(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		int tabIndex = activity.getTabIndex();
		if (tabIndex != 100) {
			Log.i("kdsbaseacti", "zxuan");
			activity.lifecycleManager.reset();
			activity.openActivity(100, null, -1, false);
		}
	}
}
