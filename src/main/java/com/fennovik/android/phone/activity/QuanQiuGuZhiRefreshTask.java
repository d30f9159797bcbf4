/*
 * Periodic refresh step for HQQuanQiuGuZhiActivity. When the activity has flagged a pending
 * refresh, it requests data and then re-posts the activity's own refreshTask on refreshHandler, so
 * the task repeats at the configured interval.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class QuanQiuGuZhiRefreshTask implements Runnable {
    final HQQuanQiuGuZhiActivity activity;

    QuanQiuGuZhiRefreshTask(final HQQuanQiuGuZhiActivity hqQuanQiuGuZhiActivity) {
        activity = hqQuanQiuGuZhiActivity;
    }

    @Override
	public final void run() {
        if (activity.pendingRefresh) {
        	activity.requestData(true);
        }
        // The re-post is skipped when the timeout lookup returns 100000000, which ends the cycle.
        if (TradeTimeoutConfig.getInstance().getTimeoutMillis(false) != 100000000) {
        	activity.refreshHandler.postDelayed(activity.refreshTask, TradeTimeoutConfig.getInstance().getRawTimeoutMillis());
        }
    }
}
