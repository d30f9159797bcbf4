/*
 * Confirm button on the dividend-method screen. It validates the typed fund code. If the fund
 * lookup succeeded, it splits accountInfo into fundInfoFields and shows a confirmation dialog
 * listing code, name, net value and dividend method. The yes and no listeners reach the activity
 * through this listener's activity field. The yes path reads fundInfoFields again later, which is
 * why the array is stored on the activity.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

import custom.android.util.ToastUtil;

public final class FhszConfirmListener implements View.OnClickListener {
	final FundFHSZActivity activity;
	public FhszConfirmListener(final FundFHSZActivity activity1) {
		this.activity = activity1;
	}
	@Override
	public final void onClick(final View v) {
		TradeTimeoutConfig.markActivity();
		activity.hideSoftInput(this.activity.codeInput);
		if (activity.fundCode.equals("")) {
			ToastUtil.show(activity, "请输入基金代码！");
			return;
		} else if (activity.fundCode.toString().length() < 6) {
			ToastUtil.show(activity, "请输入正确的基金代码！");
			return;
		}

		// FhszRequestCallback sets accountLoaded to true on success and to false on each failure.
		if (activity.accountLoaded == true) {

			activity.fundInfoFields = activity.parseFundInfo(activity.accountInfo);

			// Indices 1 to 4 are read, so the parsed array needs at least five entries.
			final String fundCode = activity.fundInfoFields[1];
			final String fundName = activity.fundInfoFields[2];
			final String netValue = activity.fundInfoFields[3];
			final String bonusType = activity.fundInfoFields[4];

			final FhszConfirmYesListener yesListener = new FhszConfirmYesListener(
					this);
			final FhszConfirmNoListener noListener = new FhszConfirmNoListener(
					this);

			activity.showConfirmDialog("委托确认", "\n基金代码：" + fundCode + "\n基金名称："
					+ fundName + "\n基金净值：" + netValue + "(元)"
					+ "\n分红方式：" + bonusType, "确认", "取消", yesListener, noListener);

		} else {
			ToastUtil.show(activity, "获得基金信息错误！");
		}
	}

}
