/*
 * Switches the trade form between price entry modes when the price-type spinner changes. Position
 * 0 allows a typed price and shows the available label; any other position clears and locks the
 * price field and hides that label. A changed position may also trigger a new trade request.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.util.TextUtils2;

final class TradeTypeSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
    final JYTradeActivity activity;

    TradeTypeSpinnerListener(JYTradeActivity tradeActivity) {
        activity = tradeActivity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view, int i, long l) {
        TradeTimeoutConfig.markActivity();
        TextView textview = (TextView)view;
        // The view and both fields are null-checked, so this can run before those views exist
        // without touching them.
        if (textview != null) {
            textview.setTextColor(0xff000000);
            textview.setTextSize(15F);
        }
        if (activity.priceInput != null)
            if (i == 0) {
                activity.priceInput.setHint(ResourceHelper.getString(2131296514));
                activity.priceInput.setEnabled(true);
            } else {
                activity.priceInput.setText("");
                activity.priceInput.setHint(ResourceHelper.getString(2131296515));
                activity.priceInput.setEnabled(false);
            }
        // 0 is View.VISIBLE and 8 is View.GONE, so other positions remove the label from the
        // layout rather than only hiding it.
        if (activity.availableLabel != null)
            if (i == 0)
                activity.availableLabel.setVisibility(0);
            else
                activity.availableLabel.setVisibility(8);
        // Refreshes when the position changed, a stock code is set and isRefreshPending is false.
        // the rows are reset either way.
        if (activity.lastRequestId != i && !TextUtils2.isEmpty(activity.stockCode) && !activity.isRefreshPending)
            activity.sendTradeRequest(true, false);
        activity.resetRowColors();
        activity.lastRequestId = i;
    }

    @Override
    public final void onNothingSelected(AdapterView adapterview) {
    }
}
