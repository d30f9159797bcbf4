/*
 * Toggles a yellow highlight on tapped rows of the FundDQLCMXCXActivity list: tapping a new row
 * moves the highlight to it, and tapping the highlighted row again clears it. lastClickedPosition
 * and highlightedPosition on the activity hold the state, with -1 meaning no row.
 */
package com.fennovik.android.phone.fund.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FundDQLCMXCXItemClickListener implements AdapterView.OnItemClickListener {
    final FundDQLCMXCXActivity activity;

    private FundDQLCMXCXItemClickListener(FundDQLCMXCXActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is never read; it only selects this constructor.
     */
    FundDQLCMXCXItemClickListener(FundDQLCMXCXActivity activity, byte marker) {
        this(activity);
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        TradeTimeoutConfig.markActivity();
        // The adapter row id is used as the row index; for example, tapping the row with id 4
        // stores 4 here.
        this.activity.lastClickedPosition = (int) id;
        this.activity.listAdapter.setSelectedItem(this.activity.lastClickedPosition);
        // A row that differs from the highlighted one takes the highlight, and the old view goes
        // back to white.
        if (this.activity.lastClickedPosition != this.activity.highlightedPosition) {
            this.activity.highlightedPosition = this.activity.lastClickedPosition;
            if (this.activity.highlightedView != null) {
                this.activity.highlightedView.setBackgroundColor(Color.WHITE);
            }
            view.setBackgroundColor(Color.YELLOW);
            this.activity.highlightedView = view;
        } else {
            // highlightedPosition is cleared too, so tapping this row again highlights it.
            view.setBackgroundColor(Color.WHITE);
            this.activity.lastClickedPosition = -1;
            this.activity.highlightedPosition = -1;
        }
    }
}
