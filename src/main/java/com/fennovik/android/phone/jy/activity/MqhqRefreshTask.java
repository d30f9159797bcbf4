/*
 * Periodic refresh of trade quote details, posted on the stock view.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.log.Logger;

final class MqhqRefreshTask implements Runnable// 定时刷新行情
{
    final JY_RZRQ_MQHQActivity activity;

    MqhqRefreshTask(JY_RZRQ_MQHQActivity activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        // It reschedules itself before checking autoRefresh, so the cycle keeps running while auto
        // refresh is off and ends only when the callback is removed.
        activity.stockView.postDelayed(activity.refreshTask, TradeTimeoutConfig.getInstance().getTimeoutMillis(true));
        // 是否自动刷新
        if (activity.autoRefresh) {
            Logger.getInstance().debug("Trade", "自动刷新");
            JY_RZRQ_MQHQActivity.refreshOrderInfo(activity, false);
        }
    }
}
