/*
 * Periodic refresh step for HQShiChangActivity. It requests data when a refresh is pending, then
 * re-posts the activity's refreshTask on refreshHandler with the raw timeout as the delay.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class ShiChangRefreshTask implements Runnable {
    final HQShiChangActivity activity;

    ShiChangRefreshTask(final HQShiChangActivity hqShiChangActivity) {
        activity = hqShiChangActivity;
    }

    @Override
	public final void run() {
        if (activity.pendingRefresh) {
        	activity.requestData(true);
        }
        // If the timeout lookup returns 100000000, nothing is re-posted and the cycle stops.
        if (TradeTimeoutConfig.getInstance().getTimeoutMillis(false) != 100000000) {
        	activity.refreshHandler.postDelayed(activity.refreshTask, TradeTimeoutConfig.getInstance().getRawTimeoutMillis());
        }
    }
}
