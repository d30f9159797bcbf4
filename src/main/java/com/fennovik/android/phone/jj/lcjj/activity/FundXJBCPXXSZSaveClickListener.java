/*
 * Handles the submit button on the setting screen. After hiding the keyboard, it rejects an empty
 * amount with a toast. Otherwise it reads the agreement info from the activity and shows a
 * confirmation dialog listing operation type, product code, product name and agreement status.
 * SaveConfirmListener sends the save request, and SaveCancelListener does nothing.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import custom.android.util.ToastUtil;

/**
 * 按钮点击事件监听器
 */
public final class FundXJBCPXXSZSaveClickListener implements View.OnClickListener {

	final FundXJBCPXXSZActivity activity;

	/** 按钮点击事件监听器 */
	public FundXJBCPXXSZSaveClickListener(FundXJBCPXXSZActivity currentActivity) {
		activity = currentActivity;
	}

	@Override
	public final void onClick(View v) {
		/** 用于检测页面操作者是否超过等待时间未进行操作 */
		TradeTimeoutConfig.markActivity();
		// The keyboard is hidden before the empty test checks the
		// text.
		activity.hideKeyboard(activity.amountEdit);
		// The amount is checked before the view id, so any clicked view gets the amount prompt
		// while the field is empty. With text present, a view other than submit_btn gets the
		// fund-info error toast.
		if (activity.amountEdit.getText().toString().equals("")) {
			ToastUtil.show(activity, "请输入保留额度！");
		} else if (v.getId() == R.id.submit_btn) {
			// The result is stored on the activity because SaveConfirmListener later reads
			// items[1] as the product code. Four entries are read here, so the array must hold at
			// least four.
			activity.items = activity.getAgreementInfo();
			String operType = activity.items[0];
			String productCode = activity.items[1];
			String productName = activity.items[2];
			String status = activity.items[3];

			StringBuilder message = new StringBuilder();
			message.append("\n");
			message.append("操作类别：").append(operType).append("\n");
			message.append("产品代码：").append(productCode).append("\n");
			message.append("产品名称：").append(productName).append("\n");
			message.append("协议状态：").append(status);

			SaveConfirmListener confirmListener = new SaveConfirmListener(this);
			SaveCancelListener cancelListener = new SaveCancelListener(this);

			activity.showConfirmDialog("设置确认", message.toString(), "确认", "取消", confirmListener, cancelListener);
		} else {
			ToastUtil.show(activity, "获得基金信息错误！");
		}
	}
}
