/*
 * Validates the ETF subscription form on a tap and, if it passes, builds a confirm dialog from the
 * activity's submit parameters. Checks run in this order: empty code, code shorter than six, empty
 * amount, then the tap must come from the submit button while querying is true. The first failing
 * check shows a toast. The confirm and cancel listeners receive this listener so they can reach
 * the activity.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.content.DialogInterface;
import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.message.AccountInfoMessage;

import custom.android.util.ToastUtil;

public final class FundETFXJRGBuyClickListener implements View.OnClickListener {
	final FundETFXJRGActivity activity;

	public FundETFXJRGBuyClickListener(FundETFXJRGActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onClick(View view) {
		TradeTimeoutConfig.markActivity();

		activity.focusEdit(activity.volumeEdit);
		if (activity.shareEdit.getText().toString().equals("")) {
		    ToastUtil.show(activity, "请输入ETF代码！");
		} else if (activity.shareEdit.getText().toString().length() < 6) {
		    ToastUtil.show(activity, "请输入正确的ETF代码！");
		} else if (activity.volumeEdit.getText().toString().equals("")) {
		    ToastUtil.show(activity, "请输入认购份额！");
		    
		} else if (view.getId() == R.id.fund_submit_button && activity.querying) {
		    AccountInfoMessage fundInfo = activity.fundInfo;
		    // unitCodes is stored on the activity because the confirm listener later reads the
		    // amount from index 4. Here index 0 is the operation kind, 1 the name, 2 the code, 3
		    // the shareholder code and 4 the amount.
		    activity.unitCodes = activity.getSubmitParams();
		    String operationKind = activity.unitCodes[0];
		    // 基金代码
		    String fundCode = activity.unitCodes[2];
		    // 基金名称
		    String fundName = activity.unitCodes[1];
		    String companyCode = activity.unitCodes[3];
		    // 基金份额
		    String buyAmount = activity.unitCodes[4];
		    
		    DialogInterface.OnClickListener confirmListener = new FundETFXJRGConfirmListener(this);
		    DialogInterface.OnClickListener cancelListener = new FundETFXJRGCancelListener(this);
		    
		    activity.showConfirmDialog(
		    		"现金认购",
		    		"操作类别：" + operationKind + "\nETF 代码："+ fundCode + "\nETF 名称： " 
		    				+ fundName + "\n股东代码：" + companyCode + "\n认购份额：" + buyAmount + "(份)", 
		    		"确认", "取消", confirmListener, cancelListener);
		    
		} else {
		    ToastUtil.show(activity,"获得基金信息错误！");
		}
	}
}
