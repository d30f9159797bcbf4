/*
 * Switches the trade screen's price entry between typed and non-typed modes when a spinner item is
 * chosen, then re-queries order details if the selected index changed. Unlike the sibling
 * listeners, it calls TradeTimeoutConfig.markActivity rather than markRefresh.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;

final class MqhqModeSelectedListener implements AdapterView.OnItemSelectedListener
{
    final JY_RZRQ_MQHQActivity activity;

    MqhqModeSelectedListener(JY_RZRQ_MQHQActivity activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see android.widget.AdapterView.OnItemSelectedListener#onItemSelected(android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public final void onItemSelected(android.widget.AdapterView<?> parent, View convertView, int position, long id) {
        TradeTimeoutConfig.markActivity();
        TextView tv = (TextView) convertView;
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(15);
        // Position 0 enables the price box with the buy price hint and shows priceText. Any other
        // position clears the box, shows the last-price hint, disables the box and hides
        // priceText. Each view is skipped if it is null.
        if (activity.priceInput != null) {
            if (position == 0) {
                activity.priceInput.setHint(ResourceHelper.getString(R.string.jy_buy_price));
                activity.priceInput.setEnabled(true);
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
        // dataIndex is also written by the item and type listeners, so a selection made there
        // counts as the previous index here; the refresh runs only for a new index with a
        // non-empty titlesAll.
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
