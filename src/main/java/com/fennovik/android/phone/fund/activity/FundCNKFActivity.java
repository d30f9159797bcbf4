/*
 * LOF fund menu: lists the fund_cnkf_items entries in a FundHomeAdapter and passes item taps to
 * FundCNKFItemClickListener, and sendRequest is a plain openActivity call. activityId stays 0
 * here, so ensureLogin records functionId, or else pageIndex, as the page to return to after
 * login.
 */
package com.fennovik.android.phone.fund.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.viewadapter.FundHomeAdapter;
import com.fennovik.common.android.base.ResourceHelper;

/**
 * 场内开放式基金：份额合并、份额分拆、认购、申购、赎回的入口列表
 */
public class FundCNKFActivity extends FundBaseActivity {
	private ListView listView;
	private FundHomeAdapter adapter;

	final void sendRequest(int pageId, Bundle bundle, int requestCode, boolean showLoading) {
		openActivity(pageId, bundle, requestCode, showLoading);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fund_menu_list;
	}

	@Override
	protected final void setupTitle() {
		super.setupTitle();
		titleView.setText(ResourceHelper.getString(R.string.fund_lof_title));
	}

	@Override
	protected final void initViews() {
		super.initViews();
		listView = (ListView) findViewById(R.id.acct_balance_list);
		adapter = new FundHomeAdapter(this, ResourceHelper.getStringArray(R.array.fund_cnkf_items));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FundCNKFItemClickListener(this, (byte) 0));
	}
}
