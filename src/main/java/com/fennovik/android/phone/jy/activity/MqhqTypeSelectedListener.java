/*
 * Handles a trade type spinner selection: it restyles the chosen view when there is one, rebuilds
 * the price spinner, switches the price box between typed and non-typed modes, and re-queries
 * order details.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

final class MqhqTypeSelectedListener implements AdapterView.OnItemSelectedListener
{
    private final JY_RZRQ_MQHQActivity activity;

    MqhqTypeSelectedListener(JY_RZRQ_MQHQActivity activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see android.widget.AdapterView.OnItemSelectedListener#onItemSelected(android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public final void onItemSelected(android.widget.AdapterView<?> parent, View convertView, int position, long id) {
        TradeTimeoutConfig.markRefresh();
        TextView tv = (TextView) convertView;
        // The view is styled only when it is not null, so a selection without a view still updates
        // everything else.
        if (tv != null) {
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(15);
        }
        activity.initPriceSpinner();
        if (activity.priceInput != null) {
            if (position == 0) {
                activity.priceInput.setHint(ResourceHelper.getString(R.string.jy_buy_price));
                activity.priceInput.setEnabled(true);
                // Position 0 requests a refresh with false at once. When the index also changed
                // and titlesAll is not empty, a second refresh with true follows below, so
                // dataIndex 1 followed by position 0 gives two requests.
                JY_RZRQ_MQHQActivity.refreshOrderInfo(activity, false);
            }
            else {
                activity.priceInput.setText("");
                activity.priceInput.setHint(ResourceHelper.getString(R.string.jy_buy_price_last));
                activity.priceInput.setEnabled(false);
            }
        }
        if (activity.priceText != null) {
            if (position == 0) {
                activity.priceText.setVisibility(View.VISIBLE);
            }
            else {
                activity.priceText.setVisibility(View.GONE);
            }
        }
        // dataIndex is shared with the item and mode listeners; it is updated on every selection,
        // whether or not it changed.
        if (activity.dataIndex != position) {
            // 重新查详情
            if (!activity.titlesAll.equals("")) {
                JY_RZRQ_MQHQActivity.refreshOrderInfo(activity, true);
            }
        }
        activity.dataIndex = position;
    }

    /* (non-Javadoc)
     * @see android.widget.AdapterView.OnItemSelectedListener#onNothingSelected(android.widget.AdapterView)
     */
    @Override
    public final void onNothingSelected(android.widget.AdapterView<?> parent) {
    }

}
