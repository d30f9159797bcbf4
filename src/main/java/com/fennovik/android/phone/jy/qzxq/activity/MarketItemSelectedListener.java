/*
 * Spinner listener for the market list: it counts each selection as user activity and paints the
 * chosen item's text black.
 */
package com.fennovik.android.phone.jy.qzxq.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class MarketItemSelectedListener implements AdapterView.OnItemSelectedListener{

    final JY_QZXQ_Activity activity;

     MarketItemSelectedListener(JY_QZXQ_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view,
                               int position, long id) {
        // The cast relies on the item view being a TextView, which the simple_spinner_item layout
        // used by the activity is.
        TradeTimeoutConfig.markActivity();
        ((TextView) view).setTextColor(Color.BLACK);
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        TradeTimeoutConfig.markActivity();
    }
}
