/*
 * Validates the fund transfer form and opens its confirmation dialog. Checks run in a fixed order
 * (out code, in code, amount, then account data), and the first failure shows its toast and stops.
 * Only when FundChangeDetailCallback has set accountLoaded does it build fundInfo and show the
 * dialog, wired to confirm and cancel listeners that reach the activity through this object.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import custom.android.util.ToastUtil;

public final class FundChangeSubmitListener implements View.OnClickListener {

	public FundChangeSubmitListener(FundChangeActivity owner) {
		this.activity = owner;
	}

	@Override
	public final void onClick(View view) {
		TradeTimeoutConfig.markActivity();
		activity.resetInputState(activity.amountInput);
		// outCode is the String kept by FundChangeCodeWatcher, while inCode and amountInput are
		// read from their views. A five-character out code such as "12345" fails the length check
		// and shows the second toast.
		if (activity.outCode.equals("")) {
			ToastUtil.show(activity, "请输入转出代码！");
			return;
		} else if (activity.outCode.toString().length() < 6) {
			ToastUtil.show(activity, "请输入正确的转出代码！");
			return;
		} else if (activity.inCode.getText().toString().equals("")) {
			ToastUtil.show(activity, "请输入转入代码！");
			return;
		} else if (activity.inCode.getText().toString().length() < 6) {
			ToastUtil.show(activity, "请输入正确的转入代码！");
			return;
		} else if (activity.amountInput.getText().toString().equals("")) {
			ToastUtil.show(activity, "请输入转换份额！");
			return;
		} else if (activity.accountLoaded) {
			// fundInfo is stored on the activity, not only in locals, because
			// FundChangeConfirmDialogListener reads slots 1, 2 and 4 from it when the user
			// confirms.
			activity.fundInfo = activity.buildFundInfo(activity.accountInfo);
			final String fundCodeS = activity.fundInfo[1];
			final String fundCodeD = activity.fundInfo[2];
			final String totalFundS = activity.fundInfo[3];
			final String fundShares = activity.fundInfo[4];
			FundChangeConfirmDialogListener confirmDialogListener = new FundChangeConfirmDialogListener(
					this);
			FundChangeCancelDialogListener cancelDialogListener = new FundChangeCancelDialogListener(
					this);
			activity.showConfirmDialog("委托确认", "\n转出代码：" + fundCodeS + "\n转入代码："
					+ fundCodeD + "\n最大可转：" + totalFundS + "(份)" + "\n转换份额："
					+ fundShares + "(份)", "确认", "取消", confirmDialogListener,
					cancelDialogListener);
		} else {
			ToastUtil.show(activity, "获得基金信息错误！");
			return;
		}

	}

	final FundChangeActivity activity;
}
