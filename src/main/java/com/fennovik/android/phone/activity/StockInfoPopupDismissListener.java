/*
 * Calls refreshTabs on HQStockDataInfoActivity each time the popup it listens to closes, so the
 * tabs are brought up to date after the popup goes away.
 */
package com.fennovik.android.phone.activity;

import android.widget.PopupWindow;

final class StockInfoPopupDismissListener implements PopupWindow.OnDismissListener {
    final HQStockDataInfoActivity activity;

    StockInfoPopupDismissListener(final HQStockDataInfoActivity hqStockDataInfoActivity) {
        activity = hqStockDataInfoActivity;
    }

    @Override
	public final void onDismiss() {
        activity.refreshTabs();
    }
}
