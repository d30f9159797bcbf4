/*
 * Fund company list. requestCompanies sends the company query with the type-1 account and session
 * key, once when the views are built and again on each refresh, and the reply goes to
 * CompanyQryCallback. Rows are drawn by FundCompanyAdapter, and taps go to
 * CompanyQryItemClickListener.
 */
package com.fennovik.android.phone.fund.activity;

import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.android.phone.viewadapter.FundCompanyAdapter;
import com.fennovik.common.message.BlockListRequest;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 基金公司查询：列出基金公司，点击一家查看它的基金（代码查询）
 */
public class FundCompanyQryActivity extends FundBaseActivity {
	private ListView listView;
	BlockListRequest companyList;
	String[] fundCodes = new String[0];
	String[] fundNames = new String[0];
	FundCompanyAdapter companyAdapter;
	private CompanyQryCallback callback = new CompanyQryCallback(this, this);

	public FundCompanyQryActivity() {
		activityId = 2024;
	}

	private void requestCompanies() {
		showProgress(this);
		TradeRequestBuilder.sendThreeFieldRequest(LoginSession.getAccountByType(1), "",
				LoginSession.getSessionKeyByType(1), callback, "fund_gscx");
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fund_menu_list;
	}

	@Override
	protected final void setupTitle() {
		super.setupTitle();
		titleView.setText("基金公司查询");
	}

	@Override
	protected final void initViews() {
		super.initViews();
		listView = (ListView) findViewById(R.id.acct_balance_list);
		// The adapter is built from the two arrays as they are at this point, and both are empty
		// here.
		companyAdapter = new FundCompanyAdapter(this, fundNames, fundCodes);
		listView.setAdapter(companyAdapter);
		listView.setOnItemClickListener(new CompanyQryItemClickListener(this, (byte) 0));
		// The query is sent once here; there is no reload in onResume.
		requestCompanies();
	}

	@Override
	public final void refreshData() {
		requestCompanies();
	}
}
