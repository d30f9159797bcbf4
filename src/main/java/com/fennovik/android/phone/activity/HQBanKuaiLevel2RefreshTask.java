/*
 * A repeating refresh step posted on the activity's handler. It refreshes only while
 * pendingRefresh is true.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class HQBanKuaiLevel2RefreshTask implements Runnable {
	final HQBanKuaiLevel2Activity activity;

	HQBanKuaiLevel2RefreshTask(HQBanKuaiLevel2Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.pendingRefresh) {
			this.activity.refresh(true);
		}

		// Re-posts refreshTask after the raw timeout unless getTimeoutMillis(false) is 100000000,
		// in which case no further run is scheduled from here.
		if(TradeTimeoutConfig.getInstance().getTimeoutMillis(false) != 100000000) {
			this.activity.handler.postDelayed(this.activity.refreshTask, TradeTimeoutConfig.getInstance().getRawTimeoutMillis());
		}
	}
}
