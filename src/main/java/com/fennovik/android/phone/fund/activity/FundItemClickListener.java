/*
 * Item click handler for the list on FundNewCJCXListActivity that only refreshes the trade
 * timeout. The clicked view, position and id are not used.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FundItemClickListener implements AdapterView.OnItemClickListener {

	final FundNewCJCXListActivity activity;

	private FundItemClickListener(FundNewCJCXListActivity fundnewcjcxlistactivity) {
		super();
		activity = fundnewcjcxlistactivity;
	}

	/**
	 * The byte parameter is unused; it only gives package code a way to reach the private
	 * constructor.
	 */
	FundItemClickListener(FundNewCJCXListActivity fundnewcjcxlistactivity, byte byte0) {
		this(fundnewcjcxlistactivity);
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
		TradeTimeoutConfig.markActivity();
	}

}
