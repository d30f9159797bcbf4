/*
 * Periodic reload for HQStockDataInfoActivity. Unless the activity is exiting, it takes the stock
 * code from the shared AppState.ExtraBundle when state is 0, reloads stock data and schedules
 * refreshRunnable2 on the viewFlipper. The exiting flag is consumed: the run that sees it clears
 * it and does nothing else.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.util.TextUtils2;

final class StockInfoRefreshTask implements Runnable {
    final HQStockDataInfoActivity activity;

    StockInfoRefreshTask(final HQStockDataInfoActivity hqStockDataInfoActivity) {
        activity = hqStockDataInfoActivity;
    }

    @Override
	public final void run() {
        if (activity.exiting) {
        	activity.exiting = false;
        } else {
            AppState.ExtraBundle.getBoolean("HQ_ISNEW");
            // The bundle's code replaces titleText only when it is non-empty and state is 0;
            // otherwise the current title is kept.
            if (!TextUtils2.isEmpty(AppState.ExtraBundle.getString("HQ_STOCKCODE")) && activity.state == 0) {
            	activity.titleText = AppState.ExtraBundle.getString("HQ_STOCKCODE");
            }
            activity.loadStockData(activity.forceReload);
            // Nothing is scheduled while page 1 or page 3 is showing; on other pages the next run
            // waits TradeTimeoutConfig.getTimeoutMillis(true).
            if (activity.viewFlipper.getDisplayedChild() != 1) {
                if (activity.viewFlipper.getDisplayedChild() != 3) {
                    activity.viewFlipper.postDelayed(activity.refreshRunnable2, TradeTimeoutConfig.getInstance().getTimeoutMillis(true));
                }
            }
        }
    }
}
