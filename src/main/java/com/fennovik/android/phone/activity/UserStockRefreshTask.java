/*
 * Requests the stock list, then reposts the activity's refreshTask on the list view after the raw
 * timeout, which gives a repeating refresh. The loop stops when getTimeoutMillis(false) returns
 * 100000000.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class UserStockRefreshTask implements Runnable
{
	final HomeUserStockActivity activity;
	
	UserStockRefreshTask(HomeUserStockActivity activity0)
	{
		activity = activity0;
	}
	public void run()
	{
		activity.requestStockList();
		long millis = TradeTimeoutConfig.getInstance().getTimeoutMillis(false);
		if(millis != 100000000)
		{
			millis = TradeTimeoutConfig.getInstance().getRawTimeoutMillis();
			activity.stockListView.postDelayed(activity.refreshTask, millis);
		}
	}

}
