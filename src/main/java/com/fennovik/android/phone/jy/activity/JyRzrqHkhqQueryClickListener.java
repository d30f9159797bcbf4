/*
 * On a tap, records a refresh with TradeTimeoutConfig first and then asks the owning
 * JY_RZRQ_HKHQTradeActivity to open the screen identified by 1219, passing null, -1 and false.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class JyRzrqHkhqQueryClickListener implements View.OnClickListener
{
	final JY_RZRQ_HKHQTradeActivity tradeActivity;
	
	private JyRzrqHkhqQueryClickListener(JY_RZRQ_HKHQTradeActivity activity)
	{
		this.tradeActivity = activity;
	}

	// Package-visible entry point; the byte argument is ignored
	JyRzrqHkhqQueryClickListener(JY_RZRQ_HKHQTradeActivity activity, byte unused)
	{
		this(activity);
	}

	@Override
	public void onClick(View v)
	{
		TradeTimeoutConfig.markRefresh();
		tradeActivity.openActivity(1219, null, -1, false);
	}
}
