/*
 * Tracks the price field's focus. On gaining focus it records the current trimmed price. On losing
 * focus it marks timeout activity and compares the new price against that record, and for buy
 * types with a valid stock code it asks the activity to refresh its quote.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.log.Logger;
import com.fennovik.common.util.NumberUtils;
import com.fennovik.common.util.TextUtils2;

final class PriceFocusListener
        implements android.view.View.OnFocusChangeListener
{
    PriceFocusListener(JY_RZRQ_TradeActivity jytradeactivity)
    {
        activity = jytradeactivity;
    }

    @Override
    public final void onFocusChange(View view, boolean flag)
    {
        if (!flag)
        {
            // When the stock info field is null, it returns before marking the timeout or
            // comparing anything.
            if (activity.stockInfoEdit == null)
                return;
            TradeTimeoutConfig.markRefresh();
            // The comparison runs only for a six-digit numeric stock code and a non-blank price.
            // For example, code 600000 with price 9.80 passes.
            if (!TextUtils2.isEmpty(activity.stockCode) && NumberUtils.isNumeric(activity.stockCode) && activity.stockCode.length() == 6 && !TextUtils2.isEmpty(activity.priceEdit.getText().toString().trim()))
            {
                Logger.getInstance().debug
                        (
                                "Trade",
                                String.format
                                        (
                                        "\u66f4\u6539\u4ef7\u683c\uff0c\u7126\u70b9\u6539\u53d8\uff0c\u539f\u503c\uff1a%s,\u65b0\u503c:%s",
                                        new Object[] {
                                                activity.lastPriceText,
                                                activity.priceEdit.getText().toString().trim() }
                                )
                        );
                // Plain string comparison, so 9.8 against 9.80 counts as a change.
                if (activity.isBuyType() && !activity.lastPriceText.equals(activity.priceEdit.getText().toString().trim()))
                {
                    JY_RZRQ_TradeActivity.refreshQuote(activity, true);
                    // Stores the untrimmed text, while the focus-gain branch stores trimmed text.
                    activity.lastPriceText = activity.priceEdit.getText().toString();
                }
            }
        } else
        {
            activity.lastPriceText = activity.priceEdit.getText().toString().trim();
        }
    }

    final JY_RZRQ_TradeActivity activity;
}
