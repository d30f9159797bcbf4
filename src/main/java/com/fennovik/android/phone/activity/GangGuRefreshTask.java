/*
 * Runnable posted on listView that requests HQGangGuActivity's data when pendingRefresh is set. It
 * then reposts refreshTask after getRawTimeoutMillis, unless getTimeoutMillis(false) returns
 * 100000000.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class GangGuRefreshTask implements Runnable {
	final HQGangGuActivity activity;
	
	GangGuRefreshTask(final HQGangGuActivity activity) {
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
