/*
 * Reacts to a new choice in a trade-screen spinner by styling the chosen row, rebuilding the
 * price-type spinner at its first entry, and resending the trade request when the position really
 * changed.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.util.TextUtils2;

final class TradeItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
    final JYTradeActivity activity;

    TradeItemSelectedListener(JYTradeActivity tradeActivity) {
        activity = tradeActivity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view, int i, long l) {
        TradeTimeoutConfig.markActivity();
        TextView textview = (TextView)view;
        textview.setTextColor(0xff000000);
        textview.setTextSize(15F);
        activity.setupPriceTypeSpinner();
        activity.priceTypeSpinner.setSelection(0, true);
        // retryCount holds the last handled position, so reselecting the same row, an empty
        // stockCode or isSpinnerSynced being false skips the request; the new position is stored
        // in every case.
        if (activity.retryCount != i && !TextUtils2.isEmpty(activity.stockCode) && activity.isSpinnerSynced)
            activity.sendTradeRequest(true, false);
        activity.retryCount = i;
    }

    @Override
    public final void onNothingSelected(AdapterView adapterview) {
    }
}
