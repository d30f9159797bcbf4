/*
 * Re-queries order details when the user leaves the price box after changing the price. Gaining
 * focus records the trimmed price in lastInputPrice, and losing focus compares the current price
 * with it.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.log.Logger;
import com.fennovik.common.util.NumberUtils;
import com.fennovik.common.util.TextUtils2;

final class MqhqPriceFocusListener implements View.OnFocusChangeListener
{
    final JY_RZRQ_MQHQActivity activity;

    MqhqPriceFocusListener(JY_RZRQ_MQHQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            // No timeout mark and no refresh happen while stockView is null.
            if (activity.stockView != null) {
                TradeTimeoutConfig.markRefresh();
                if (!TextUtils2.isEmpty(activity.titlesAll)) {
                    if (NumberUtils.isNumeric(activity.titlesAll)) {
                        // 焦点变化时，当前股票代码有效
                        int stockLen = activity.titlesAll.length();
                        // 焦点变化的时候，只有股票代码和盘口输入都有效的情况下才去查行情。
                        // 只有价格有变化的时候，才触发刷新
                        if (stockLen == 6 && !TextUtils2.isEmpty(activity.priceInput.getText().toString().trim())) {
                            Logger.getInstance().debug("Trade", String.format("更改价格，焦点改变，原值：%s,新值:%s", activity.lastInputPrice, activity.priceInput.getText().toString().trim()));
                            // Buy mode only. For example, lastInputPrice "10.50" and a box reading
                            // "10.60", with a six-digit numeric titlesAll, trigger one refresh and
                            // store the new text; leaving with "10.50" unchanged does nothing
                            // beyond the debug log.
                            if (activity.isBuyMode()) {
                                if (!activity.lastInputPrice.equals(activity.priceInput.getText().toString().trim())) {
                                    JY_RZRQ_MQHQActivity.refreshOrderInfo(activity, true);
                                    activity.lastInputPrice = activity.priceInput.getText().toString();
                                }
                            }
                        }
                    }
                }
            }
        }
        else {
            // Saved on focus gain so the next focus loss has a baseline to compare against.
            activity.lastInputPrice = activity.priceInput.getText().toString().trim();
        }
    }
}
