/*
 * Update callback that shows flipper child 1, requests chart data, posts or removes
 * refreshRunnable2 according to the auto-refresh setting, updates the landscape container and
 * finally reloads the chart.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.view.OnUpdateListener;

final class StockDataInfoPageShownListener implements OnUpdateListener {
    final HQStockDataInfoActivity activity;

    StockDataInfoPageShownListener(HQStockDataInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUpdate() {
        activity.viewFlipper.setDisplayedChild(1);
        HQStockDataInfoActivity.requestChartData(activity, activity.forceReload);
        if (AppConfig.isAutoRefreshEnabled()) {
            activity.viewFlipper.post(activity.refreshRunnable2);
        } else {
            activity.viewFlipper.removeCallbacks(activity.refreshRunnable2);
        }
        activity.updateLandscapeContainer();
        // reloadChart comes last, after the landscape container update, and runs in addition to
        // the requestChartData call above.
        HQStockDataInfoActivity.reloadChart(activity);
    }
}
