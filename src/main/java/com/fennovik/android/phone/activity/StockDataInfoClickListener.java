/*
 * Click listener that only asks HQStockDataInfoActivity to show its popup menu, whichever view was
 * clicked.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class StockDataInfoClickListener implements View.OnClickListener {

    final HQStockDataInfoActivity activity;

    StockDataInfoClickListener(HQStockDataInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showPopupMenu();
    }
}
