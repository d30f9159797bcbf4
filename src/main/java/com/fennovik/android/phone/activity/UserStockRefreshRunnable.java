/*
 * Refreshes the watchlist on a timer. Data is requested only while pendingRefresh is true, and
 * refreshRunnable3 is posted again after getTimeoutMillis(false) milliseconds unless that value is
 * exactly 100000000, which ends the cycle.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class UserStockRefreshRunnable implements Runnable {
    final UserStockActivity activity;
    
    UserStockRefreshRunnable(UserStockActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        if (this.activity.pendingRefresh) {
            activity.requestData(true);
        }
        if (TradeTimeoutConfig.getInstance().getTimeoutMillis(false) != 100000000) {
            activity.listView.postDelayed(activity.refreshRunnable3,
                    TradeTimeoutConfig.getInstance().getTimeoutMillis(false));
        }
    }
}
