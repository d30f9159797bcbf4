/*
 * Validates the fund subscription form on click. When every check passes, it asks for confirmation
 * in a dialog wired to FundLOFRGConfirmListener and FundLOFRGCancelListener, which both reach the
 * activity through this listener.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.content.DialogInterface;
import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import custom.android.util.ToastUtil;

/** 点击提交事件状态类。 */
public final class FundLOFRGSubmitClickListener implements View.OnClickListener {

	/** 调用此类的类，即当前Activity对象。 */
	final FundLOFRGActivity activity;

	/** 点击提交按钮事件状态类的构造方法。 */
	public FundLOFRGSubmitClickListener(FundLOFRGActivity fundlofactivity) {
		activity = fundlofactivity;
	}

	public final void onClick(View view) {
		TradeTimeoutConfig.markActivity();
		activity.hideSoftKeyboard(activity.amountInput);
		// Only the first failing check is toasted, in this order: empty code, code under six
		// characters (12345 fails here), empty amount, then the button must be fund_submit_button
		// with submitting true.
		if (activity.fundCode.equals("")) {
			ToastUtil.showToast(activity, "请输入基金代码！");
		} else if (activity.fundCode.toString().length() < 6) {
			ToastUtil.showToast(activity, "请输入正确的基金代码！");
		} else if (activity.amountInput.getText().toString().equals("")) {
			// The prompt is built from nameLabel's current text, so its wording follows that
			// label.
			ToastUtil.showToast(activity, "请输入" + activity.nameLabel.getText()
					+ "！");
		} else if (view.getId() == R.id.fund_submit_button && activity.submitting) {
			// 基金认购
			activity.orderTypes = activity.getOrderDetails(activity.fundData);
			// getOrderDetails fills orderTypes indexes 0 to 4 with the values listed in the
			// dialog; the confirm listener later sends indexes 1, 3 and 4 from this same array.
			String operation = activity.orderTypes[0];
			String fundCode = activity.orderTypes[1];
			String fundName = activity.orderTypes[2];
			String amount = activity.orderTypes[3];
			String secuAcct = activity.orderTypes[4];
			StringBuilder builder = new StringBuilder();
			// The amount line takes its caption from nameLabel and its unit from amountLabel, both
			// read at click time.
			builder.append("操作类别：").append(operation).append("\n基金代码：")
					.append(fundCode).append("\n基金名称：").append(fundName)
					.append("\n").append(activity.nameLabel.getText())
					.append("：").append(amount)
					.append(activity.amountLabel.getText()).append("\n股东代码：")
					.append(secuAcct);
			DialogInterface.OnClickListener onConfirm = new FundLOFRGConfirmListener(
					this);
			DialogInterface.OnClickListener onCancel = new FundLOFRGCancelListener(
					this);
			activity.showAlertDialog("基金认购", builder.toString(), "确认", "取消",
					onConfirm, onCancel);
		} else {
			// Reached for any other button id, or when submitting is false.
			ToastUtil.showToast(activity, "获得基金信息错误！");
		}
	}

}
