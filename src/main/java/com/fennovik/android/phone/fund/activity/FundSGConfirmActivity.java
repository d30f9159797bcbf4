/*
 * Confirms a purchase order. The constructor passes three labels and the order-field indices 1, 2
 * and 5. submit sends the code, field 7 and the amount with type JJSG to callback under
 * "fund_rg_sg", using the type-1 account and session key. releaseRequest only hides the progress
 * indicator.
 */
package com.fennovik.android.phone.fund.activity;

import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.message.OrderStatusMessage;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 基金申购确认：显示共享参数 "JJ_ORDER" 中的委托内容（1 基金代码，2 基金名称，5 申购金额，7 末位参数），确认后提交
 */
public class FundSGConfirmActivity extends FundConfirmActivity {
	OrderStatusMessage orderStatus;
	FundSGConfirmCallback callback = new FundSGConfirmCallback(this, this);

	public FundSGConfirmActivity() {
		super(new String[] { "基金代码：", "基金名称：", "申购金额：" }, new int[] { 1, 2, 5 });
		activityId = 2004;
	}

	static void releaseRequest() {
		dismissProgress();
	}

	final void submit() {
		TradeTimeoutConfig.markActivity();
		// Without loaded order fields nothing is sent and no progress is shown, but the activity
		// mark above is still recorded.
		if (orderFields == null)
			return;
		showProgress(this);
		String account = LoginSession.getAccountByType(1);
		String sessionKey = LoginSession.getSessionKeyByType(1);
		TradeRequestBuilder.sendTenFieldRequest(account, orderFields[1], sessionKey, orderFields[7], "0", orderFields[5],
				"JJSG", "", "0", "0", callback, "fund_rg_sg");
	}

	@Override
	protected final void setupTitle() {
		super.setupTitle();
		titleView.setText("基金申购确认");
	}
}
