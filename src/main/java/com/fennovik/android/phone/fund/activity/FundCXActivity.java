/*
 * Fund query menu: lists the fund_cx_items entries in a FundHomeAdapter and hands item taps to
 * FundCXItemClickListener, and sendRequest is a plain openActivity call.
 */
package com.fennovik.android.phone.fund.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.viewadapter.FundHomeAdapter;
import com.fennovik.common.android.base.ResourceHelper;

/**
 * 基金查询：份额、委托、成交、基金公司等查询的入口列表
 */
public class FundCXActivity extends FundBaseActivity {
	private ListView listView;
	private FundHomeAdapter adapter;
	/** 各行对应的页面编号，点击时从资源重新读取 */
	int[] requestCodes;

	public FundCXActivity() {
		// ensureLogin stores 2018 under "GO", so after login the user comes back to this menu.
		activityId = 2018;
	}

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
		titleView.setText(ResourceHelper.getString(R.string.fund_cx_title));
	}

	@Override
	protected final void initViews() {
		super.initViews();
		listView = (ListView) findViewById(R.id.acct_balance_list);
		adapter = new FundHomeAdapter(this, ResourceHelper.getStringArray(R.array.fund_cx_items));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FundCXItemClickListener(this, (byte) 0));
	}
}
