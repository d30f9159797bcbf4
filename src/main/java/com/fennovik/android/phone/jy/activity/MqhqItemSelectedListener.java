/*
 * Reacts to a spinner selection on the trade screen: it restyles the chosen view, rebuilds the
 * price spinner and resets it to its first entry, then re-queries order details when the selected
 * index changed.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class MqhqItemSelectedListener implements AdapterView.OnItemSelectedListener
{
    final JY_RZRQ_MQHQActivity activity;

    MqhqItemSelectedListener(JY_RZRQ_MQHQActivity activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see android.widget.AdapterView.OnItemSelectedListener#onItemSelected(android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public final void onItemSelected(android.widget.AdapterView<?> parent, View convertView, int position, long id) {
        TradeTimeoutConfig.markRefresh();
        TextView tv = (TextView) convertView;
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(15);
        activity.initPriceSpinner();
        // 选中类型默认
        activity.priceTypeSpinner.setSelection(0, true);
        // activity.dataIndex is shared with the mode and type listeners. The query runs only when
        // the index changed and titlesAll is not empty: dataIndex 1 and position 2 with a
        // non-empty titlesAll refreshes, while reselecting 1 does not.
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
