/*
 * Confirms a redemption order. The constructor passes three labels and the order-field indices 1,
 * 2 and 6. submit sends an eleven-field fund_sh request to callback, carrying the code, field 8,
 * the shares from field 6 and type JJSH, with the type-1 account and session key. releaseRequest
 * only hides the progress indicator.
 */
package com.fennovik.android.phone.fund.activity;

import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.message.PositionMessage;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 基金赎回确认：显示共享参数 "JJ_ORDER" 中的委托内容（1 基金代码，2 基金名称，6 赎回份额，8 末位参数），确认后提交
 */
public class FundSHConfirmActivity extends FundConfirmActivity {
	PositionMessage positionInfo;
	FundSHConfirmCallback callback = new FundSHConfirmCallback(this, this);

	public FundSHConfirmActivity() {
		super(new String[] { "基金代码：", "基金名称：", "赎回份额：" }, new int[] { 1, 2, 6 });
		activityId = 2006;
	}

	static void releaseRequest() {
		dismissProgress();
	}

	final void submit() {
		TradeTimeoutConfig.markActivity();
		if (orderFields == null)
			return;
		showProgress(this);
		String account = LoginSession.getAccountByType(1);
		String sessionKey = LoginSession.getSessionKeyByType(1);
		// These indices are one higher than the purchase page's because the redemption array has
		// the redeemable shares at index 5, which moves the typed shares to 6 and the trailing "0"
		// to 8.
		TradeRequestBuilder.sendElevenFieldRequest(account, orderFields[1], sessionKey, orderFields[8], orderFields[6], "0",
				"JJSH", "", "0", "1", "", callback, "fund_sh");
	}

	@Override
	protected final void setupTitle() {
		super.setupTitle();
		titleView.setText("基金赎回确认");
	}
}
