/*
 * Sends the XZBG operation request once the user confirms the dialog built by
 * XzbgDetailClickListener. It shows the loading indicator and reads the timeout from an integer
 * resource. It then sends the deal date and deal number of the highlighted row, together with the
 * session's account and key, and the reply goes to the activity's resultCallback.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 确认按钮响应处理对象
 * 
 * 
 */
final class XzbgConfirmListener implements
		android.content.DialogInterface.OnClickListener {

	/** 外部对象 */
	final XzbgDetailClickListener owner;

	/**
	 * 构造函数
	 * 
	 * @param owner
	 */
	XzbgConfirmListener(XzbgDetailClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String actionInprogress = "正在" + owner.activity.buttonText + "操作中...";
		JY_BJHG_XZBGActivity.showLoading(owner.activity);

		// The highlighted row is read only now, at confirm time. highlightPosition must therefore
		// still point at a valid row of queryResult when the button is pressed, or the array
		// access fails.
		int xzbgtimeout = ResourceHelper.getInteger(R.integer.xzbgtimeout);
		// 交易发送请求
		TradeRequests.sendSecurityExtraRequest("Z",
				LoginSession.getAccountByType(1), LoginSession.getSessionKeyByType(1),
				LoginSession.getFirstExtraFlag(),
				LoginSession.getLoginUser(),
				LoginSession.getAccountByType(1), "1",
				new String[] { owner.activity.queryResult.dealDates[owner.activity.highlightPosition] }, // 成交日期
				new String[] { owner.activity.queryResult.dealNumbers[owner.activity.highlightPosition] }, // 成交编号
				owner.activity.resultCallback, "jy_bjhg_zz",
				xzbgtimeout);
	}

}
