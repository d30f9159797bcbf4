/*
 * List click handler that selects a stock from the last list reply. The clicked position indexes
 * the parallel stockCodes and stockNames arrays of quoteData. The pair is stored on the activity
 * and in AppState.extras under "HQ_STOCKCODE" and "HQ_STOCKNAME", then refreshIfVisible is called.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class StockItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	StockItemClickListener(JYTradeActivityNew activity1) {
		activity = activity1;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i,
			long l) {
		TradeTimeoutConfig.markActivity();
		// Before any list arrives, a click only marks activity.
		if (activity.quoteData != null) {
			activity.onLoad();
			activity.stockCode = activity.quoteData.stockCodes[i];
			activity.stockName = activity.quoteData.stockNames[i];
			AppState.extras.putString("HQ_STOCKCODE", activity.stockCode);
			AppState.extras.putString("HQ_STOCKNAME", activity.stockName);
			activity.refreshIfVisible();
		}
	}

	final JYTradeActivityNew activity;
}
