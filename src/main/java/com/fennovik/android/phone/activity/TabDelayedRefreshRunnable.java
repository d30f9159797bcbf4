/*
 * Sends an index quote request answered by the activity's indexQuoteListener, then posts
 * activity.quoteRequestRunnable on tabScrollView after TradeTimeoutConfig's timeout for the
 * argument true.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.request.IndexQuoteRequests;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class TabDelayedRefreshRunnable implements Runnable {
	final MainTabActivity activity;

	TabDelayedRefreshRunnable(MainTabActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		IndexQuoteRequests.sendIndexQuote(activity.indexQuoteListener);
		activity.tabScrollView.postDelayed(activity.quoteRequestRunnable, TradeTimeoutConfig.getInstance().getTimeoutMillis(true));
	}
}
