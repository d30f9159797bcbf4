/*
 * Item selection listener for a FundDSSQActivity spinner that writes into the same
 * selectedDayIndex field as FundDSSQRangeSpinnerListener, so whichever spinner fired last sets the
 * value.
 */
package com.fennovik.android.phone.fund.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * Keeps the chosen weekday as selectedDayIndex and turns the selected item's text black.
 */
final class FundDSSQTextColorSpinnerListener implements AdapterView.OnItemSelectedListener {
    final FundDSSQActivity activity;

    FundDSSQTextColorSpinnerListener(FundDSSQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // The zero-based position is stored directly; for example, the third item gives 2.
        activity.selectedDayIndex = position;
        TradeTimeoutConfig.markActivity();
        TextView tv = (TextView) view;
        // With a null view, only the recoloring is skipped, and the index is still stored.
        if (tv != null) {
            tv.setTextColor(Color.BLACK);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
