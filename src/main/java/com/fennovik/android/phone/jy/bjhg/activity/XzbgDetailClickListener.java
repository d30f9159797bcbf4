/*
 * Handles the submit button on the XZBG page. With a row highlighted, it builds a confirmation
 * dialog listing that row's product code, name, amount, deal date and deal number. The dialog's
 * buttons are wired to XzbgConfirmListener and XzbgCancelListener.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.content.DialogInterface;
import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import custom.android.util.ToastUtil;

/**
 * 提交按钮响应对象
 * 
 * 
 */
public final class XzbgDetailClickListener implements
		android.view.View.OnClickListener {

	/** 外部对象 */
	final JY_BJHG_XZBGActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 */
	public XzbgDetailClickListener(JY_BJHG_XZBGActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		TradeTimeoutConfig.markActivity();
		switch (v.getId()) {
		case R.id.left_button: // the submit button (2131362041) of the page
			// highlightPosition is -1 when no row is selected. Otherwise it is used directly as
			// the index into the parallel arrays of queryResult.
			if (activity.highlightPosition >= 0) {
				String dmText = activity.queryResult.productCodes[activity.highlightPosition];
				String nameText = activity.queryResult.productNames[activity.highlightPosition];
				String amountText = activity.queryResult.dealAmounts[activity.highlightPosition]+"元";
				String dateText = activity.queryResult.dealDates[activity.highlightPosition];
				String codeText = (activity.queryResult.dealNumbers[activity.highlightPosition]);
				// 对话框回调
				DialogInterface.OnClickListener okCb = new XzbgConfirmListener(this);
				DialogInterface.OnClickListener cancelCb = new XzbgCancelListener(this);
				activity.showAlertDialog(activity.buttonText + "操作", 
						"产品代码："+ dmText + "\n" + 
						"产品名称：" + nameText + "\n" + 
						"成交金额：" + amountText + "\n" + 
						"成交日期：" + dateText + "\n" + 
						"成交编号：" + codeText, "确认", "取消", okCb, cancelCb);
			 
			} else if(!activity.dataLoaded || activity.queryResult.recordCount <= 0){
				// Reached when nothing is highlighted and either no query has succeeded or the
				// query returned no records. Short-circuiting means queryResult is not read while
				// dataLoaded is false. When data exists but no row is chosen, the click does
				// nothing.
				ToastUtil.show(activity, "无满足条件数据.....");
			}
			break;
		default :
			break;
		}
	}

}
