/*
 * Validates the ETF subscription form on submit and, when it passes, shows a confirmation dialog
 * built from the activity's request parameters. SgConfirmListener and SgCancelListener handle its
 * two buttons and reach the activity through this object.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import custom.android.util.ToastUtil;

/**
 * Submit button listener of FundETFSGActivity
 */
public final class SgSubmitClickListener implements View.OnClickListener {
	final FundETFSGActivity activity;
	
	public SgSubmitClickListener(FundETFSGActivity a){
		this.activity=a;
	}
	
	@Override
	public final void onClick(View v){
		TradeTimeoutConfig.markActivity();
		activity.hideSoftInput(activity.remarkInput);
		
		// Checks run in order and only the first failure shows its toast: empty code, code under
		// six characters, empty quantity, then the view id and loading flag.
		if (activity.quantityInput.getText().toString().equals("")) {
			ToastUtil.show(activity, "请输入ETF代码！");
		} else if(activity.quantityInput.getText().toString().length()<6) {
			ToastUtil.show(activity,"请输入正确的ETF代码！");
		} else if(activity.remarkInput.getText().toString().equals("")) {
			ToastUtil.show(activity, "请输入申购数量！");
		} else if(v.getId() == R.id.confirmBT && activity.loading){
			FundETFSGActivity a=activity;
			a=activity;
			// buildRequestParams fills tradeTypes, and the dialog text reads indexes 0, 2, 3 and
			// 4, so it needs at least five entries.
			a.tradeTypes=a.buildRequestParams();
			String 
			operationText="操作类别：" + a.tradeTypes[0],
			etfCodeText="\nETF 代码：" + a.tradeTypes[2],
			stockText="\n股东代码：" + a.tradeTypes[3],
			quantityText="\n申购数量：" + a.tradeTypes[4]+"(份)";
			
			SgConfirmListener submitOnClick = new SgConfirmListener(this);
			SgCancelListener finishOnClick = new SgCancelListener(this);
			a.showConfirmDialog("ETF申购", operationText
						   + etfCodeText
						   + stockText
						   + quantityText,
					"确认", "取消", submitOnClick, finishOnClick);
		} else {
			ToastUtil.show(activity, "获得基金信息错误！");
		}//if
	}//onClick
	
}//class
