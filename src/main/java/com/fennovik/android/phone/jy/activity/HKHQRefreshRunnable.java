/*
 * Runs the periodic refresh. Each run first reposts quoteRefreshTask on stockInput after the
 * configured timeout, then reloads order info only if autoRefresh is set.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.log.Logger;

final class HKHQRefreshRunnable implements Runnable {
	final JY_RZRQ_HKHQTradeActivity activity;

	HKHQRefreshRunnable(JY_RZRQ_HKHQTradeActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		// Reposting comes before the autoRefresh check, so the loop keeps running while refresh is
		// off.
		this.activity.stockInput.postDelayed(
				this.activity.quoteRefreshTask, TradeTimeoutConfig
						.getInstance().getTimeoutMillis(true));
		if (this.activity.autoRefresh) {
			Logger.getInstance().debug("Trade", "自动刷新");
			this.activity.reloadOrderInfo(false);
		}

	}
}
