/*
 * Shows the risk notice. initViews sends the fund_fxts request with the type-1 account and session
 * key, and riskCallback handles the reply. access$000 only calls TradeTimeoutConfig.markActivity.
 */
package com.fennovik.android.phone.fund.activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 风险测试及测评：取基金投资风险提示和可开户的基金公司，接受提示后进入基金开户
 */
public class FundRiskAndTestingActivity extends FundBaseActivity {
	/** 可开户的基金公司代码和名称，接受风险提示后交给开户页 */
	String[] fundCodes;
	String[] fundNames;
	FundRiskCallback riskCallback = new FundRiskCallback(this, this);

	public FundRiskAndTestingActivity() {
		activityId = 2014;
	}

	/** 风险提示已取到，记录一次操作 */
	static void access$000(FundRiskAndTestingActivity activity) {
		TradeTimeoutConfig.markActivity();
	}

	final void queryRiskNotice() {
		showProgress(this);
		TradeRequestBuilder.sendThreeFieldRequest(LoginSession.getAccountByType(1),
				LoginSession.getSessionKeyByType(1), "0", riskCallback, "fund_fxts");
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fund_risk_layout;
	}

	@Override
	protected final void setupTitle() {
		super.setupTitle();
		titleView.setText("风险测试及测评");
	}

	@Override
	protected final void initViews() {
		super.initViews();
		queryRiskNotice();
	}
}
