/*
 * Submit button handler for the SH screen. It checks the code and share fields, showing a toast
 * for the first problem found. Once infoReady is true, it parses accountInfo into fundInfo and
 * opens a confirmation dialog wired to FundSHConfirmOkListener and FundSHCancelListener.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.DialogInterface;
import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import custom.android.util.ToastUtil;

public final class FundSHSubmitListener implements View.OnClickListener {
	final FundSHActivity activity;

	public FundSHSubmitListener(FundSHActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		TradeTimeoutConfig.markActivity();
		activity.hideKeyboard(activity.shareEdit);

		// Checks run in order: empty code, code shorter than six characters, empty share amount,
		// then infoReady; code "123" gets the second toast.
		if (activity.fundCode.equals("")) {
			ToastUtil.show(activity, "请输入基金代码！");
		} else if (activity.fundCode.toString().length() < 6) {
			ToastUtil.show(activity, "请输入正确的基金代码！");
		} else if (activity.shareEdit.getText().toString().equals("")) {
			ToastUtil.show(activity, "请输入赎回份额！");
		} else {
			if (activity.infoReady) {
				// fundInfo is parsed again on each submit; this dialog reads indexes 1, 2, 5 and
				// 6, and the OK button later reads 1, 6 and 8.
				activity.fundInfo = activity.parseFundInfo(activity.accountInfo);
				String f1 = activity.fundInfo[2];
				String f2 = activity.fundInfo[1];
				String f3 = activity.fundInfo[5];
				String f4 = activity.fundInfo[6];

				String sb = "\n" + "基金名称：" + f1
						+ "\n" + "基金代码："+ f2 
						+ "\n" + "可赎份额："+ f3 + "(份)"
						+ "\n" + "赎回份额：" + f4	+ "(份)";

				DialogInterface.OnClickListener ok = new FundSHConfirmOkListener(this);
				DialogInterface.OnClickListener cancel = new FundSHCancelListener(this);
				activity.showOrderConfirm("委托确认", sb, "确认", "取消", ok, cancel);

			} else {
				ToastUtil.show(activity, "获得基金信息错误！");
			}
			// Once code and share pass the checks, the keyboard is hidden a second time here after
			// either branch.
			activity.hideKeyboard(activity.shareEdit);
		}
	}
}
