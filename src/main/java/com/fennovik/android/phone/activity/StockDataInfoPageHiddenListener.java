/*
 * Refresh callback that shows flipper child 0, requests chart data, posts or cancels
 * refreshRunnable2 according to the auto-refresh setting, and updates the landscape container.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.view.OnRefreshListener;

/**
 * Same as the page-shown listener but for flipper child 0. It leaves out the final reloadChart
 * call.
 */
final class StockDataInfoPageHiddenListener implements OnRefreshListener {
    final HQStockDataInfoActivity activity;

    StockDataInfoPageHiddenListener(HQStockDataInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.viewFlipper.setDisplayedChild(0);
        // The request is made after setDisplayedChild, so child 0 is already shown; forceReload is
        // passed exactly as the activity holds it.
        HQStockDataInfoActivity.requestChartData(activity, activity.forceReload);
        if (AppConfig.isAutoRefreshEnabled()) {
            // post queues refreshRunnable2 with no delay; when auto refresh is off,
            // removeCallbacks drops any run already queued on the flipper.
            activity.viewFlipper.post(activity.refreshRunnable2);
        } else {
            activity.viewFlipper.removeCallbacks(activity.refreshRunnable2);
        }
        activity.updateLandscapeContainer();
    }
}
