package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.log.Logger;

/**
 * Periodic refresh tick for JYTradeActivity.
 */
final class TradeAutoRefreshTask implements Runnable {
    final JYTradeActivity activity;

    TradeAutoRefreshTask(JYTradeActivity tradeActivity) {
        activity = tradeActivity;
    }

    @Override
    public final void run() {
        // Reposts refreshTask before anything else, so the next tick is scheduled even when
        // autoRefresh is false.
        activity.stockCodeInput.postDelayed(activity.refreshTask, TradeTimeoutConfig.getInstance().getTimeoutMillis(true));
        if (activity.autoRefresh) {
            Logger.getInstance().debug("Trade", "自动刷新");
            activity.sendTradeRequest(false, false);
        }
    }
}
