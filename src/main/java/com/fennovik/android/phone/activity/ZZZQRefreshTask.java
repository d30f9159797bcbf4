/*
 * Runs the same refresh cycle as WaihuiRefreshTask, for HQZZZQListActivity: it requests data when
 * autoRefresh is set, then reposts refreshTask after getRawTimeoutMillis unless
 * getTimeoutMillis(false) is 100000000.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class ZZZQRefreshTask implements Runnable {

    final HQZZZQListActivity activity;

    ZZZQRefreshTask(HQZZZQListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.autoRefresh) {
            activity.requestData(true);
        }
        // Rescheduling does not depend on autoRefresh, so with the flag false the task still
        // reposts itself and requests resume once the flag turns true.
        if (TradeTimeoutConfig.getInstance().getTimeoutMillis(false) != 100000000) {
            activity.refreshHandler.postDelayed(activity.refreshTask,
                    TradeTimeoutConfig.getInstance().getRawTimeoutMillis());
        }
    }
}
