/*
 * Watches focus on the trade price field. Gaining focus snapshots the trimmed price into
 * lastPriceText, and losing it compares the current price with that snapshot to decide whether to
 * resend the trade request.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.log.Logger;
import com.fennovik.common.util.NumberUtils;
import com.fennovik.common.util.TextUtils2;

final class TradePriceFocusListener implements android.view.View.OnFocusChangeListener {
    final JYTradeActivity activity;

    TradePriceFocusListener(JYTradeActivity tradeActivity) {
        activity = tradeActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean flag) {
        if (!flag) {
            if (activity.stockCodeInput == null)
                return;
            TradeTimeoutConfig.markActivity();
            // Only a six-character stockCode that NumberUtils.isNumeric accepts, with a non-empty
            // price, goes on; in buy mode a change such as "10.50" to "10.60" sends the request
            // and updates the snapshot.
            if (!TextUtils2.isEmpty(activity.stockCode) && NumberUtils.isNumeric(activity.stockCode) && activity.stockCode.length() == 6 && !TextUtils2.isEmpty(activity.priceInput.getText().toString().trim())) {
                Logger.getInstance().debug("Trade", String.format("更改价格，焦点改变，原值：%s,新值:%s", new Object[] {
                    activity.lastPriceText, activity.priceInput.getText().toString().trim()
                }));
                if (activity.isBuyMode() && !activity.lastPriceText.equals(activity.priceInput.getText().toString().trim())) {
                    activity.sendTradeRequest(true, false);
                    activity.lastPriceText = activity.priceInput.getText().toString();
                }
            }
        } else
        {
            activity.lastPriceText = activity.priceInput.getText().toString().trim();
        }
    }
}
