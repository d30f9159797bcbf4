/*
 * Stores the cycle spinner's choice on FundDSSQActivity as selectedCycleIndex, turns the item text
 * black, and rebuilds the day spinner for that cycle. The row view must be a TextView.
 */
package com.fennovik.android.phone.fund.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FundDSSQOptionSpinnerListener implements AdapterView.OnItemSelectedListener {
    final FundDSSQActivity activity;

    FundDSSQOptionSpinnerListener(FundDSSQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // The index is reset to 0 first, so a position of 2 or higher becomes 0.
        activity.selectedCycleIndex = 0;
        TradeTimeoutConfig.markActivity();
        ((TextView) view).setTextColor(Color.BLACK);
        if (position == 0) {
            activity.selectedCycleIndex = 0;
        } else if (position == 1) {
            activity.selectedCycleIndex = 1;
        }
        // This runs after the index is updated, so setupDaySpinner receives the new cycle.
        FundDSSQActivity.setupDaySpinner(this.activity, this.activity.selectedCycleIndex);
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
