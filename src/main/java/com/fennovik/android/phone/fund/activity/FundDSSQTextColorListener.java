/*
 * Only turns the selected spinner item's text black and calls markActivity; FundDSSQActivity state
 * is left unchanged.
 */
package com.fennovik.android.phone.fund.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FundDSSQTextColorListener implements AdapterView.OnItemSelectedListener {
    final FundDSSQActivity activity;

    FundDSSQTextColorListener(FundDSSQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        TradeTimeoutConfig.markActivity();
        TextView tv = (TextView) view;
        // A null view is skipped rather than recolored.
        if (tv != null) {
            tv.setTextColor(Color.BLACK);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
