/*
 * Opens trade page 1219 from the trade activity on click, after calling
 * TradeTimeoutConfig.markRefresh.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class MqhqTradeClickListener implements View.OnClickListener
{
    final JY_RZRQ_MQHQActivity activity;

    private MqhqTradeClickListener(JY_RZRQ_MQHQActivity activity) {
        this.activity = activity;
    }

    /**
     * Package-visible entry point that passes only the activity to the private constructor; the
     * byte value is not kept.
     */
    MqhqTradeClickListener(JY_RZRQ_MQHQActivity activity, byte marker) {
        this(activity);
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View arg0) {
        TradeTimeoutConfig.markRefresh();
        activity.openActivity(1219, null, -1, false);
    }
}
