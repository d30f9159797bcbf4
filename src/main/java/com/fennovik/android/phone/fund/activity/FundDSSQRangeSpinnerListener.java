/*
 * Item selection listener for a FundDSSQActivity spinner; it also turns the selected item's text
 * black, and that cast needs the row view to be a TextView.
 */
package com.fennovik.android.phone.fund.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * Keeps the chosen day of the month as selectedDayIndex. No other state is updated.
 */
final class FundDSSQRangeSpinnerListener implements AdapterView.OnItemSelectedListener {
    final FundDSSQActivity activity;

    FundDSSQRangeSpinnerListener(FundDSSQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // The zero-based position is stored as it is, with no range check.
        activity.selectedDayIndex = position;
        TradeTimeoutConfig.markActivity();
        ((TextView) view).setTextColor(Color.BLACK);
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
