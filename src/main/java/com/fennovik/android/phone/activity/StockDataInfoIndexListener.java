/*
 * Stores the index reported through OnIndexChangeListener as the activity's periodType, then
 * reloads the chart, so the reload already reads the new period.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.view.OnIndexChangeListener;

final class StockDataInfoIndexListener implements OnIndexChangeListener {

    StockDataInfoIndexListener(HQStockDataInfoActivity activity) {
        this.activity = activity;
    }

    final HQStockDataInfoActivity activity;

    @Override
    public final void onIndexChange(short index) {
        activity.periodType = index;
        HQStockDataInfoActivity.reloadChart(activity);
    }
}
