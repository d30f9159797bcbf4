/*
 * Forwards every click it receives to the FundBaseActivity it was built with, whose handleClick
 * decides what the view does.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;

/**
 * 基类页面的点击事件，交给 FundBaseActivity 处理
 */
final class BaseActivityClickListener implements View.OnClickListener {

	BaseActivityClickListener(FundBaseActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.handleClick(view);
	}

	final FundBaseActivity activity;
}
