/*
 * Serves four views with one listener, dispatching on the view id to the activity's static
 * helpers. Every click first calls TradeTimeoutConfig.markRefresh, even for an id it does not
 * handle; such ids do nothing else.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * 担保品划转页的按钮: 股东代码、其他股东、划转方向各开一个选择框, 提交按钮弹出划转确认框。
 */
final class DbhzClickListener implements View.OnClickListener {

	final MyJY_RZRQ_DBHZActivity activity;

	DbhzClickListener(MyJY_RZRQ_DBHZActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		TradeTimeoutConfig.markRefresh();
		int id = v.getId();
		if (id == R.id.jy_rzrq_dbhz_stockCode) {
			MyJY_RZRQ_DBHZActivity.showShareholderDialog(activity);
		} else if (id == R.id.dbhz_other_shareholder_button) {
			MyJY_RZRQ_DBHZActivity.showOtherShareholderDialog(activity);
		} else if (id == R.id.jy_rzrq_dbhz_directionCode) {
			MyJY_RZRQ_DBHZActivity.showDirectionDialog(activity);
		} else if (id == R.id.request_button) {
			MyJY_RZRQ_DBHZActivity.confirmTransfer(activity);
		}
	}
}
