/*
 * Does the same as the index-change listener, but for an OnIndexSelectListener source: the
 * selected index becomes periodType and the chart is reloaded with it.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.view.OnIndexSelectListener;

final class StockDataInfoTypeListener implements OnIndexSelectListener {
    StockDataInfoTypeListener(HQStockDataInfoActivity activity) {
        this.activity = activity;
    }


    final HQStockDataInfoActivity activity;

    @Override
    public final void onIndexSelect(short index) {
        activity.periodType = index;
        HQStockDataInfoActivity.reloadChart(activity);
    }

}
