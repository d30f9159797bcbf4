/*
 * Fund conversion confirm page: the base shows order positions 1, 2 and 4 with their labels, and
 * submit sends them as a conversion order with the type-1 account and session key.
 */
package com.fennovik.android.phone.fund.activity;

import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.message.BlockRecord;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 基金转换确认：显示共享参数 "JJ_ORDER" 中的委托内容（1 转出代码，2 转入代码，4 转换份额），确认后提交
 */
public class FundChangeConfirmActivity extends FundConfirmActivity {
	BlockRecord confirmRecord;
	FundChangeConfirmCallback callback = new FundChangeConfirmCallback(this, this);

	public FundChangeConfirmActivity() {
		super(new String[] { "转出代码：", "转入代码：", "转换份额：" }, new int[] { 1, 2, 4 });
		activityId = 2010;
	}

	static void logCallback() {
		dismissProgress();
	}

	final void submit() {
		// The trade timeout restarts on every tap, even when nothing is sent because orderFields
		// is null.
		TradeTimeoutConfig.markActivity();
		if (orderFields == null)
			return;
		showProgress(this);
		String account = LoginSession.getAccountByType(1);
		String sessionKey = LoginSession.getSessionKeyByType(1);
		// The field order differs from the display: out code, then the amount from position 4,
		// then the in code.
		TradeRequestBuilder.sendSevenFieldRequest(account, orderFields[1], orderFields[4], orderFields[2], sessionKey, "", "0",
				callback, "fund_fhsz");
	}

	@Override
	protected final void setupTitle() {
		super.setupTitle();
		titleView.setText("基金转换确认");
	}
}
