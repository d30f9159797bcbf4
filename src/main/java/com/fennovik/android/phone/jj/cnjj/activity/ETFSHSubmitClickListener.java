/*
 * Handles the ETF redemption submit button. Checks run in order, and the first failure shows a
 * toast: code empty, code shorter than six characters, amount empty. When the clicked view's id is
 * 2131361894 and querying is set, the submit parameters are stored on the activity and a confirm
 * dialog wired to ETFSHConfirmOkListener and ETFSHConfirmCancelListener opens.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.content.DialogInterface;
import android.view.View;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import custom.android.util.ToastUtil;

public final class ETFSHSubmitClickListener implements View.OnClickListener {
	final FundETFSHActivity activity;

	public ETFSHSubmitClickListener(FundETFSHActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View button) {
		TradeTimeoutConfig.markActivity();
		activity.hideSoftKeyboard(activity.volumeEdit);
    	if (activity.shareEdit.getText().toString().equals("")){
    		ToastUtil.show(activity, "请输入ETF代码！");
    	} else  if (activity.shareEdit.getText().toString().length()<6){
    		ToastUtil.show(activity, "请输入正确的ETF代码！");
    	} else if (activity.volumeEdit.getText().toString().equals("")){
    		ToastUtil.show(activity, "请输入赎回数量！");
    	} else if (button.getId() == 2131361894 && activity.querying) {
    		// Kept on the activity because ETFSHConfirmOkListener reads unitCodes[4] after the
    		// user confirms.
    		activity.unitCodes = activity.getSubmitParams();
			String businessName = activity.unitCodes[0];
			String fundCode = activity.unitCodes[2];
			String stockCode = activity.unitCodes[3];
			String businessAmount = activity.unitCodes[4];
 

    		DialogInterface.OnClickListener ok = new ETFSHConfirmOkListener(this);
			DialogInterface.OnClickListener cancel = new ETFSHConfirmCancelListener(this);
    		String m ="操作类别：" +businessName +"\n" +
    				"ETF 代码：" + fundCode +"\n" +
    				"股东代码：" + stockCode +"\n" +
    				"赎回数量：" + businessAmount +"(份)";
    		
			activity.showAlertDialog("ETF赎回",
					m,
					"确认",
					"取消", 
					ok, cancel);
    	} else {
    		ToastUtil.show(activity, "获得基金信息错误！");
    	}
	}

}
