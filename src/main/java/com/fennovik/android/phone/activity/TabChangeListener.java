/*
 * Tab change handler that ignores the new tab's tag and calls the static
 * MainTabActivity.onTabSwitched.
 */
package com.fennovik.android.phone.activity;

import android.widget.TabHost;

final class TabChangeListener implements TabHost.OnTabChangeListener {
	final MainTabActivity activity;

	TabChangeListener(MainTabActivity activity) {
		this.activity = activity;
	}

	public final void onTabChanged(String tab) {
		MainTabActivity.onTabSwitched();
	}
}
