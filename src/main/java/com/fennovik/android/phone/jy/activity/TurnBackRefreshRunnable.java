/*
 * Periodic refresh task for the turn-back screen that keeps itself scheduled and submits a trade
 * refresh only while autoRefresh is on.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.log.Logger;

/**
 * JY_TurnBackToSale_Activity 自动刷新任务
 */
final class TurnBackRefreshRunnable implements Runnable {
	final JY_TurnBackToSale_Activity activity;

	TurnBackRefreshRunnable(JY_TurnBackToSale_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Reposts activity.refreshTask first, through codeInput, with the delay from
		// getTimeoutMillis(true), so the cycle keeps running even while autoRefresh is off.
		activity.codeInput.postDelayed(activity.refreshTask,
				TradeTimeoutConfig.getInstance().getTimeoutMillis(true));

		if (activity.autoRefresh) {
			Logger.getInstance().debug("Trade", "自动刷新");
			activity.submitTrade(false, false);
		}
	}
}
