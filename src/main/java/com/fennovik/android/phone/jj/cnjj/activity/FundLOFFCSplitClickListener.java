/*
 * Validates the split form on a tap and opens a confirm dialog. It moves focus to priceEdit, then
 * checks in order that the activity's fundCode field is non-empty and at least six characters,
 * that priceEdit has an amount, and that the tap came from the submit button while querying is
 * true. The first failing check shows a toast.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.content.DialogInterface;
import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

import custom.android.util.ToastUtil;

public final class FundLOFFCSplitClickListener implements View.OnClickListener {
    final FundLOFFCActivity activity;
	public FundLOFFCSplitClickListener(FundLOFFCActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onClick(View view) {
		TradeTimeoutConfig.markActivity();
		activity.focusEdit(activity.priceEdit );
		if (activity.fundCode.equals("")) {//请输入基金代码	
		    ToastUtil.show(activity, "请输入基金代码！");
		} else if (activity.fundCode.toString().length() < 6) {
		    ToastUtil.show(activity, "请输入正确的基金代码！");
		} else if (activity.priceEdit.getText().toString().equals("")) {
		    ToastUtil.show(activity, "请输入分拆份额！");
		} else if (view.getId() == R.id.fund_submit_button && activity.querying) {
		    // The params come from the stored fundInfo. Index 1 is the code, 2 the name, 3 the
		    // amount and 4 the shareholder code, an order that differs from the ETF screen. The
		    // confirm listener relies on this order.
		    activity.unitCodes = activity.getSubmitParams(activity.fundInfo);
		    String operationKind = activity.unitCodes[0];
		    // 基金代码
		    String fundCode = activity.unitCodes[1];
		    // 基金名称
		    String fundName = activity.unitCodes[2];
		    // 基金份额
		    String buyAmount = activity.unitCodes[3];
		    // 股东代码
		    String companyCode = activity.unitCodes[4];
		    DialogInterface.OnClickListener confirmListener = new FundLOFFCConfirmListener(this);
		    DialogInterface.OnClickListener cancelListener = new FundLOFFCCancelListener(this);
		    activity.showConfirmDialog(
		    		"基金分拆",
		    		"操作类别：" + operationKind + "\n基金代码："+ fundCode + "\n基金名称："
		    				+ fundName + "\n分拆份额：" + buyAmount + "(份)"
		    				+ "\n股东代码：" + companyCode, 
		    		"确认", "取消", confirmListener,cancelListener);
		    
		} else {
		    ToastUtil.show(activity, "获得基金信息错误！");
		}
	}
}
