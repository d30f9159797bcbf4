/*
 * Submit button handler of FundDTSQActivity. It checks the fund code and the amount, and once the
 * fund information has loaded (checked) it builds the submission parameters. It then formats a
 * confirmation text whose lines depend on selectedDay and shows a confirm dialog. Both dialog
 * listeners get this object as their owner and reach the activity through it.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import custom.android.util.ToastUtil;

public final class FundDtsqSubmitClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
		TradeTimeoutConfig.markActivity();

		activity.hideKeyboard(activity.dateEdit);
		String f = "";
		// The checks run in order and only the first failure shows a toast. When every input is
		// present but checked is false, the click does nothing.
		if (activity.fundCode.equals("")) {
			ToastUtil.showToast(activity, "请输入基金代码！");
		} else if (activity.fundCode.toString().length() < 6) {
			ToastUtil.showToast(activity, "请输入正确的基金代码！");
		} else if (activity.amountEdit.getText().toString().equals("")) {
			ToastUtil.showToast(activity, "请输入每期投资金额！");
		} else if (activity.checked) {// 是否下载完基本信息

			// params comes from buildSubmitParams using the loaded AccountInfoMessage. The texts
			// below read indexes 0 to 5 and 8 in every case, indexes 6 and 7 for selectedDay 0,
			// and only index 6 for selectedDay 1 and 2.
			activity.params = activity.buildSubmitParams(activity.submitRequest, activity.selectedWeek, activity.selectedDay);
			StringBuilder builder = new StringBuilder();
			if (activity.selectedDay == 0) {
				f = builder.append("操作类别：新版定时定额申请 \n基金代码：").append(activity.params[0])
						.append("\n基金名称：").append(activity.params[1]).append("\n基金账号：")
						.append(activity.params[8]).append("\n扣款周期：").append(activity.params[2])
						.append("\n扣款日：").append(activity.params[3]).append("\n每期投资金额：")
						.append(activity.params[4]).append("(元)\n期满条件：")
						.append(activity.params[5]).append("\n开始日期：").append(activity.params[6])
						.append("\n结束日期：").append(activity.params[7])
						.append("\n\n投资者连续三次扣款违约，本协议将自动取消！").toString();
			} else if (activity.selectedDay == 1) {
				f = builder.append("操作类别：新版定时定额申请 \n基金代码：").append(activity.params[0])
						.append("\n基金名称：").append(activity.params[1]).append("\n基金账号：")
						.append(activity.params[8]).append("\n扣款周期：").append(activity.params[2])
						.append("\n扣款日：").append(activity.params[3]).append("\n每期投资金额：")
						.append(activity.params[4]).append("(元)\n期满条件：")
						.append(activity.params[5]).append("\n期满次数：").append(activity.params[6])
						.append("\n\n投资者连续三次扣款违约，本协议将自动取消！").toString();
			} else if (activity.selectedDay == 2) {
				f = builder.append("操作类别：新版定时定额申请 \n基金代码：").append(activity.params[0])
						.append("\n基金名称：").append(activity.params[1]).append("\n基金账号：")
						.append(activity.params[8]).append("\n扣款周期：").append(activity.params[2])
						.append("\n扣款日：").append(activity.params[3]).append("\n每期投资金额：")
						.append(activity.params[4]).append("(元)\n期满条件：")
						.append(activity.params[5]).append("\n期满金额：").append(activity.params[6])
						.append("\n\n投资者连续三次扣款违约，本协议将自动取消！").toString();
			}
			// If selectedDay is not 0, 1 or 2, f stays empty and the dialog opens with no message.
			FundDtsqConfirmListener confirmListener = new FundDtsqConfirmListener(this);
			FundDtsqCancelListener cancelListener = new FundDtsqCancelListener(this);
			activity.showConfirm("委托确认", f, "确认", "取消", confirmListener, cancelListener);
		}
	}

	public FundDtsqSubmitClickListener(FundDTSQActivity activity) {
		this.activity = activity;
	}

	final FundDTSQActivity activity;
}
