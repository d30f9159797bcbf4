/*
 * Reacts to a spinner selection on the trade page. It styles the selected item's text, rebuilds
 * the price type spinner and resets it to its first entry, and reloads the quote only when the
 * position changed and a stock code is present.
 */
package com.fennovik.android.phone.jy.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class TradeItemSelectedListener2 implements android.widget.AdapterView.OnItemSelectedListener {
    final private JY_RZRQ_TradeActivity activity;

    TradeItemSelectedListener2(JY_RZRQ_TradeActivity paramJY_RZRQ_TradeActivity) {
        activity = paramJY_RZRQ_TradeActivity;
    }

    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        TradeTimeoutConfig.markRefresh();
        //设置分类选中字体颜色
        TextView textView = (TextView) view;
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(15.0F);

        activity.setupPriceTypeSpinner();
        //重置价格类型选中位置
        activity.orderTypeSpinner.setSelection(0, true);
        if (activity.selectedIndex != position && !activity.stockCode.equals("")) {
            // 已有股票代码时，切换后刷新
            JY_RZRQ_TradeActivity.refreshQuote(activity, true);
            // The price type's reset above goes with this reload, so its selection keeps the stock.
            activity.needReload = true;
        }
        // selectedIndex is updated only after the comparison above; moving it earlier would make
        // every change look like the same choice and skip the refresh. Example: going from 0 to 2
        // with a stock code set refreshes the quote, then stores 2.
        activity.selectedIndex = position;

    }

    public void onNothingSelected(AdapterView parent) {
    }
}
