/*
 * Repeating quote refresh for the trade page: each run posts activity.hqRefreshTask on
 * stockInfoEdit again with the delay from TradeTimeoutConfig, then refreshes the quote only when
 * autoRefresh is set.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.log.Logger;

/** 
 * 行情自动刷新
 */
final class TradeAutoRefreshTask2  implements Runnable {
    final private JY_RZRQ_TradeActivity activity;

    TradeAutoRefreshTask2 (JY_RZRQ_TradeActivity paramJY_RZRQ_TradeActivity) {
        activity = paramJY_RZRQ_TradeActivity;
    }

    public void run() {
        // Posting comes before the check, so the cycle keeps running while autoRefresh is false.
        activity.stockInfoEdit.postDelayed(activity.hqRefreshTask, TradeTimeoutConfig.getInstance().getTimeoutMillis(true));

        if (activity.autoRefresh) {
            Logger.getInstance().debug("Trade", "自动刷新");
            JY_RZRQ_TradeActivity.refreshQuote(activity, false);
        }
    }
}
