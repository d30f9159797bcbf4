/*
 * Repeating task: each run sends an index quote request answered by the activity's marketListener,
 * then posts itself again on stockBar.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.request.IndexQuoteRequests;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class HideRunnable implements Runnable {

	final KdsBaseActivity activity;

	HideRunnable(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		IndexQuoteRequests.sendIndexQuote(((KdsBaseActivity)activity).marketListener);
		// The delay comes from TradeTimeoutConfig's raw timeout. Reposting this same instance
		// keeps the cycle going, and stockBar must be non-null on every run.
		activity.stockBar.postDelayed(this, TradeTimeoutConfig.getInstance().getRawTimeoutMillis());
	}
}
