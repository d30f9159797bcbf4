/*
 * Sends a click on the attached view straight to HQStockDataInfoActivity.onBackKey; the view
 * itself is not used.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class StockInfoRefreshClickListener implements View.OnClickListener {
    final HQStockDataInfoActivity activity;

    StockInfoRefreshClickListener(final HQStockDataInfoActivity hqStockDataInfoActivity) {
        activity = hqStockDataInfoActivity;
    }

    @Override
	public final void onClick(final View view) {
        activity.onBackKey();
    }
}
