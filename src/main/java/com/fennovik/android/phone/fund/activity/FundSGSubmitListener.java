/*
 * Submit button handler for the SG screen. It checks the fund code and amount and shows a toast
 * for the first problem it finds. Once fund info has loaded, it parses accountInfo into fundInfo
 * and opens a confirmation dialog whose buttons are FundSGConfirmOkListener and
 * FundSGCancelListener.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;
import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import custom.android.util.ToastUtil;

public final class FundSGSubmitListener implements View.OnClickListener {
	final FundSGActivity activity;

	public FundSGSubmitListener(FundSGActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		TradeTimeoutConfig.markActivity();
		activity.hideKeyboard(activity.amountEdit);

		// Checks run in order: empty code, code shorter than six characters, empty amount, then
		// fundInfoLoaded; for example, code "12345" with any amount gets the second toast.
		if (activity.fundCode.equals("")) {
			ToastUtil.show(activity, "请输入基金代码！");
		} else if (activity.fundCode.toString().length() < 6) {
			ToastUtil.show(activity, "请输入正确的基金代码！");
		} else if (activity.amountEdit.getText().toString().equals("")) {
			ToastUtil.show(activity, "请输入申购金额！");
		} else if (activity.fundInfoLoaded) {
			// fundInfo is parsed again on every submit and shared with FundSGConfirmOkListener,
			// which reads indexes 1, 5 and 7, while this dialog shows indexes 1 to 5.
			activity.fundInfo = activity.parseFundInfo(activity.accountInfo);
			String mFundName = activity.fundInfo[2];
			String mFundCode = activity.fundInfo[1];
			String mFundPrice = activity.fundInfo[3];
			String mFundSum = activity.fundInfo[4];
			String mFundAmount = activity.fundInfo[5];

			String sb = "\n" + "基金名称：" + mFundName
					+ "\n" + "基金代码："+ mFundCode
					+ "\n" + "基金净值："+ mFundPrice
					+ "\n" + "可用资金："+ mFundSum + "(元)"
					+ "\n" + "申购金额："	+ mFundAmount + "(元)";

			DialogInterface.OnClickListener ok = new FundSGConfirmOkListener(this);
			DialogInterface.OnClickListener cancel = new FundSGCancelListener(this);
			activity.showOrderConfirm("委托确认", sb, "确认", "取消", ok, cancel);
		} else {
			ToastUtil.show(activity, "获得基金信息错误！");
		}
	}
}
