/*
 * Shows repurchased-contract results for the date range stored in AppState.extraBundle under the
 * JY_YDGH_GHHYCX_START_DATE and JY_YDGH_GHHYCX_END_DATE keys. initData reads those dates into
 * fields, hides hidden_layout and binds a JYSLVAdapter with the contract titles and empty
 * 27-column row arrays. Each onResume sends the query with the stored dates to the
 * GHHYCXListCallback built in the constructor, then clears the list. The title view leads back to
 * condition page 1127, while the back button and back key lead to page 1121.
 */
package com.fennovik.android.phone.jy.ydgh.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;
import custom.android.widget.ScrollListView;

public class JY_YDGH_GHHYCXListActivity extends JYQueryActivity {

	private LinearLayout hiddenLayout;

	private String startDateText;
	private String endDateText;

	/**
	 * Both counts are 27. intColumns is also passed to the JYSLVAdapter constructor.
	 */
	int stringColumns = 27;
	int intColumns = 27;

	/**
	 * Zero rows of 27 columns, so the adapter starts with nothing to show.
	 */
	String[][] stringRows = new String[0][stringColumns];
	int[][] intRows = new int[0][intColumns];

	private GHHYCXListCallback queryCallback;

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_ydgh_ghhycx_info;
	}

	public JY_YDGH_GHHYCXListActivity() {
		super();
		// Created in the constructor so it exists before onResume sends the first request.
		queryCallback = new GHHYCXListCallback(this, this);
		pageIndex = 1128;
		setTabBarEnabled(false);
	}

	@Override
	protected final void onBackClick(View v) {
		TradeTimeoutConfig.markActivity();
		if (pageIndex == 1020) {
			super.onBackClick(v);
		} else {
            // 返回约定购回首页
            openActivity(1121,AppState.extraBundle,-1,true);
		}
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("已购回合约查询");
		titlesQ2.setEnabled(false);
		setTitleView(titleView);
	}

	@Override
	protected final void onTitleViewReady(View titleView) {
		// Returns to the condition page, which uses index 1127, and carries the shared bundle with
		// the saved dates.
		TradeTimeoutConfig.markActivity();
		// 返回已购回合约查询条件页
		openActivity(1127,AppState.extraBundle,-1,true);
	}

	@Override
	protected final void initData() {
		super.initData();
		// The date fields are assigned only here; every request in onResume reuses them.
		startDateText = AppState.extraBundle
				.getString("JY_YDGH_GHHYCX_START_DATE");
		endDateText = AppState.extraBundle
				.getString("JY_YDGH_GHHYCX_END_DATE");

		hiddenLayout = (LinearLayout) findViewById(R.id.hidden_layout);
		hiddenLayout.setVisibility(View.GONE);

		resultListView = (ScrollListView) findViewById(R.id.result_list);

		// The adapter is created and attached only when result_list is found in the layout.
		if (resultListView != null) {
			resultAdapter = new JYSLVAdapter(this,
					TableFormatter.getContractTitles(), stringRows, intRows, intColumns,
					null);
			resultListView.setAdapter(resultAdapter);
		}
	}



	@Override
	public final void onBackKey() {
		TradeTimeoutConfig.markActivity();
		if (pageIndex == 1020) {
			super.onBackKey();
		} else {
            // 返回约定购回首页
            openActivity(1121,AppState.extraBundle,-1,true);
		}
	}


	@Override
	protected void onPause() {
		// Cancels any toast still on screen before the page pauses.
		ToastUtil.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		showLoading(this);
		// Upper limit on result rows for the request, read from the jy_query_result_max integer
		// resource.
		int getList = ResourceHelper.getInteger(R.integer.jy_query_result_max);
		// The account and session key are both looked up for type 1. The dates are the yyyyMMdd
		// strings read in initData, and results are delivered to queryCallback.
		TradeRequests.sendDetailedRequest("Z", LoginSession
				.getAccountByType(1), LoginSession
				.getSessionKeyByType(1), LoginSession
				.getFirstExtraFlag(), startDateText, endDateText, "2", getList,
				queryCallback, "jy_ydgh_dghhycx");
		// Scrolls back to the top and empties the list before super.onResume, so rows from an
		// earlier visit are cleared each time the request is sent.
		resultListView.setScrollPosition(0);
		resultListView.refresh();
		// 刷新页面
		String[][] tmpRows = new String[0][stringColumns];
		resultAdapter.setData(tmpRows, intRows);
		resultAdapter.notifyDataSetInvalidated();
		super.onResume();
	}
}
