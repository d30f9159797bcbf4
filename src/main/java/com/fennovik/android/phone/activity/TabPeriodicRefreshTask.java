/*
 * Redraws the index quotes through refreshIndexQuotes, then posts activity.quoteRefreshRunnable on
 * tabScrollView to run after 2000 ms.
 */
package com.fennovik.android.phone.activity;

final class TabPeriodicRefreshTask implements Runnable {
	final MainTabActivity activity;

	TabPeriodicRefreshTask(MainTabActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		MainTabActivity.refreshIndexQuotes(activity);
		activity.tabScrollView.postDelayed(activity.quoteRefreshRunnable, 2000L);
	}
}
