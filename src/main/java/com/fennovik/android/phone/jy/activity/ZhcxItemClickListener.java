/*
 * Item handler for a navigation popup on JY_RZRQ_ZHCXActivity: it closes the popup, then maps the
 * clicked position to an action.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class ZhcxItemClickListener implements AdapterView.OnItemClickListener {
    final JY_RZRQ_ZHCXActivity activity;
    final NavigationPopup presenter;

    ZhcxItemClickListener(JY_RZRQ_ZHCXActivity owner,
                    NavigationPopup popup) {
        activity = owner;
        presenter = popup;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
        TradeTimeoutConfig.markRefresh();
        // The popup is dismissed before routing, so it is gone whichever branch runs.
        this.presenter.dismiss();
        // Positions 0, 2 and 3 open pages 102, 701 and 4000, position 1 shows the market dialog
        // instead, and any other position only closes the popup.
        if (position == 0) {
            this.activity.openActivity(102, null, -1, false);
        } else if (position == 1) {
            DialogUtils.showMarketDialog(this.activity, this.activity.callback);
        } else if (position == 2) {
            this.activity.openActivity(701, null, -1, false);
        } else if (position == 3) {
            this.activity.openActivity(4000, null, -1, false);
        }
    }
}
