/*
 * Runnable posted on listView that requests fresh data when pendingRefresh is set. It then reposts
 * activity.refreshTask after getRawTimeoutMillis, unless getTimeoutMillis(false) returns
 * 100000000, which ends the cycle.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class DaPanRefreshTask implements Runnable {
	final HQDaPanActivity activity;
	
	DaPanRefreshTask(final HQDaPanActivity activity) {
		this.activity = activity; 
	}
	
	@Override
	public void run() {
		if (activity.pendingRefresh) {
			activity.requestData(true);
		}
		if (TradeTimeoutConfig.getInstance().getTimeoutMillis(false) != 100000000) {
			activity.listView.postDelayed(activity.refreshTask, TradeTimeoutConfig.getInstance().getRawTimeoutMillis());
		}
	}
}
