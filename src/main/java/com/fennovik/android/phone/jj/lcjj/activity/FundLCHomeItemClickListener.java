/*
 * Maps taps on the fund home list to requests. Row 0 starts request 1101 and row 1 starts request
 * 2043; any other row only refreshes the inactivity timer.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FundLCHomeItemClickListener implements AdapterView.OnItemClickListener {

	final FundLCHomeActivity activity;

	private FundLCHomeItemClickListener(FundLCHomeActivity currentActivity) {
		activity = currentActivity;
	}

	FundLCHomeItemClickListener(FundLCHomeActivity currentActivity, byte marker) {
		this(currentActivity);
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		/** 用于检测页面操作者是否超过等待时间未进行操作 */
		TradeTimeoutConfig.markActivity();
		// Rows are matched by literal position, so reordering the list changes which request each
		// row sends.
		if (position == 0) {
			activity.startRequest(1101, null, -1, false);
		} else if (position == 1) {
			activity.startRequest(2043, null, -1, false);
		}
	}
}
