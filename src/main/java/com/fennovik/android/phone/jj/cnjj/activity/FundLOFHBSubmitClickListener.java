/*
 * Validates the fund merge form on click. When every check passes, it asks for confirmation in a
 * dialog wired to FundLOFHBConfirmListener and FundLOFHBCancelListener, which both reach the
 * activity through this listener.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.content.DialogInterface;
import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import custom.android.util.ToastUtil;

/** 点击提交事件状态类 。 */
public final class FundLOFHBSubmitClickListener implements View.OnClickListener {

	/** 调用此类的类，即当前Activity对象。 */
	final FundLOFHBActivity activity;

	/** 点击提交按钮事件状态类的构造方法。 */
	public FundLOFHBSubmitClickListener(FundLOFHBActivity fundlofactivity) {
		activity = fundlofactivity;
	}

	public final void onClick(View view) {
		TradeTimeoutConfig.markActivity();
		activity.hideSoftKeyboard(activity.priceEdit);
		// Only the first failing check is toasted, in this order: empty code, code under six
		// characters (12345 fails here), empty share amount, then the button must be
		// fund_submit_button with querying true.
		if (activity.fundCode.equals("")) {
			ToastUtil.showToast(activity, "请输入基金代码！");
		} else if (activity.fundCode.toString().length() < 6) {
			ToastUtil.showToast(activity, "请输入正确的基金代码！");
		} else if (activity.priceEdit.getText().toString().equals("")) {
			ToastUtil.showToast(activity, "请输入合并份额！");
		} else if (view.getId() == R.id.fund_submit_button && activity.querying) {
			// 基金合并
			activity.unitCodes = activity.getSubmitParams(activity.fundInfo);
			// getSubmitParams fills unitCodes indexes 0 to 4 with the values listed in the dialog;
			// the confirm listener later sends indexes 1, 3 and 4 from this same array.
			String operationName = activity.unitCodes[0];
			String fundCode = activity.unitCodes[1];
			String fundName = activity.unitCodes[2];
			String amount = activity.unitCodes[3];
			String secuAcct = activity.unitCodes[4];
			DialogInterface.OnClickListener onConfirm = new FundLOFHBConfirmListener(
					this);
			DialogInterface.OnClickListener onCancel = new FundLOFHBCancelListener(
					this);
			activity.showAlertDialog("基金合并", "操作类别：" + operationName + "\n基金代码："
					+ fundCode + "\n基金名称：" + fundName + "\n合并份额：" + amount
					+ "(份)\n股东代码：" + secuAcct, "确认", "取消", onConfirm,
					onCancel);
		} else {
			// Reached for any other button id, or when querying is false.
			ToastUtil.showToast(activity, "获得基金信息错误！");
		}
	}
}
