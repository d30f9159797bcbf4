/*
 * Stores the kind spinner's choice on FundDSSQActivity as selectedModeIndex and turns the selected
 * item's text black. The row view must be a TextView.
 */
package com.fennovik.android.phone.fund.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FundDSSQKindSpinnerListener implements AdapterView.OnItemSelectedListener {
    final FundDSSQActivity activity;

    FundDSSQKindSpinnerListener(FundDSSQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // The index is reset to 0 first, so any position other than 0 or 1 leaves it at 0; for
        // example, position 2 gives 0.
        activity.selectedModeIndex = 0;
        TradeTimeoutConfig.markActivity();
        ((TextView) view).setTextColor(Color.BLACK);
        if (position == 0) {
            activity.selectedModeIndex = 0;
        } else if (position == 1) {
            activity.selectedModeIndex = 1;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
