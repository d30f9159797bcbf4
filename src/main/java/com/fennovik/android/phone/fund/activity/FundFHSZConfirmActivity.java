/*
 * Confirms a dividend-mode change. The super constructor gets three labels and the order-field
 * indices 1, 2 and 4 to show beside them. submit sends the fund code and the dividend mode,
 * converted by FundFHSZActivity.toBonusCode, with the type-1 account and session key, and the
 * reply goes to callback under the tag "fund_fhsz".
 */
package com.fennovik.android.phone.fund.activity;

import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.message.QuoteSnapshotMessage;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 分红设置确认：显示共享参数 "JJ_ORDER" 中的委托内容（1 基金代码，2 基金名称，4 分红方式），确认后提交
 */
public class FundFHSZConfirmActivity extends FundConfirmActivity {
	QuoteSnapshotMessage confirmResponse;
	FundFHSZConfirmCallback callback = new FundFHSZConfirmCallback(this, this);

	public FundFHSZConfirmActivity() {
		super(new String[] { "基金代码：", "基金名称：", "分红方式：" }, new int[] { 1, 2, 4 });
		activityId = 2017;
	}

	final void submit() {
		TradeTimeoutConfig.markActivity();
		// Without loaded order fields nothing is sent and no progress is shown, though the
		// activity mark above is still recorded.
		if (orderFields == null)
			return;
		showProgress(this);
		String account = LoginSession.getAccountByType(1);
		String sessionKey = LoginSession.getSessionKeyByType(1);
		TradeRequestBuilder.sendSixFieldRequest(account, orderFields[1], FundFHSZActivity.toBonusCode(orderFields[4]), "", sessionKey, "",
				callback, "fund_fhsz");
	}

	@Override
	protected final void setupTitle() {
		super.setupTitle();
		titleView.setText("分红设置确认");
	}
}
