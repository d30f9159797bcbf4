/*
 * Turns a tap on the FundXJBActivity list into a request. The tapped row's position looks up the
 * request id in the activity's itemIds array.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

final class FundXJBItemClickListener implements AdapterView.OnItemClickListener {

	final FundXJBActivity activity;

	private FundXJBItemClickListener(FundXJBActivity currentActivity) {
		activity = currentActivity;
	}

	FundXJBItemClickListener(FundXJBActivity currentActivity, byte marker) {
		this(currentActivity);
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		/** 用于检测页面操作者是否超过等待时间未进行操作 */
		TradeTimeoutConfig.markActivity();
		// position indexes itemIds directly, so itemIds needs an entry for every list row, or this
		// throws ArrayIndexOutOfBoundsException.
		activity.startRequest(activity.itemIds[position], null, -1, false);
	}
}
