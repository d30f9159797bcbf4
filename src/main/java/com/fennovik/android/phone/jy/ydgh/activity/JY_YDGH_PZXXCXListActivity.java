/*
 * Shows variety-information results for the dates stored in AppState.extraBundle under the
 * JY_YDGH_PZXXCX_START_DATE and JY_YDGH_PZXXCX_END_DATE keys, using the same jy_ydgh_ghhycx_info
 * layout as the contract list. initData reads the dates, hides hidden_layout and binds a
 * JYSLVAdapter with the variety columns and empty 15-column row arrays. Each onResume sends the
 * request to the PZXXCXListCallback built in the constructor, then clears the list. The title view
 * returns to condition page 1125, while the back button and back key open page 1121.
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
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;
import custom.android.widget.ScrollListView;

public class JY_YDGH_PZXXCXListActivity extends JYQueryActivity {

	private LinearLayout hiddenLayout;

	private String startDateText;
	private String endDateText;

	/**
	 * Both counts are 15. intColumns is also passed to the JYSLVAdapter constructor.
	 */
	int stringColumns = 15;
	int intColumns = 15;

	/**
	 * Zero rows of 15 columns, so the adapter starts empty.
	 */
	String[][] stringRows = new String[0][stringColumns];
	int[][] intRows = new int[0][intColumns];

	private PZXXCXListCallback queryCallback;

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_ydgh_ghhycx_info;
	}

	public JY_YDGH_PZXXCXListActivity() {
		super();
		// Built in the constructor so it exists before onResume sends the first request.
		queryCallback = new PZXXCXListCallback(this, this);
		pageIndex = 1126;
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
		titlesQ2.setText("品种信息查询");
		titlesQ2.setEnabled(false);
		setTitleView(titleView);
	}

	@Override
	protected final void onTitleViewReady(View titleView) {
		// Returns to the condition page, index 1125, and carries the shared bundle with the saved
		// dates.
		TradeTimeoutConfig.markActivity();
		// 返回品种信息查询条件页
		openActivity(1125,AppState.extraBundle,-1,true);
	}

	@Override
	protected final void initData() {
		super.initData();
		// The date fields are set only here; every request in onResume reuses them.
		startDateText = AppState.extraBundle
				.getString("JY_YDGH_PZXXCX_START_DATE");
		endDateText = AppState.extraBundle
				.getString("JY_YDGH_PZXXCX_END_DATE");

		hiddenLayout = (LinearLayout) findViewById(R.id.hidden_layout);
		hiddenLayout.setVisibility(View.GONE);

		resultListView = (ScrollListView) findViewById(R.id.result_list);

		// The adapter is created only when result_list is found in the layout.
		if (resultListView != null) {
			resultAdapter = new JYSLVAdapter(this,
					TableFormatter.getPzxxColumns(), stringRows, intRows, intColumns,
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
		// Cancels any toast still showing before the page pauses.
		ToastUtil.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		showLoading(this);
		// Uses the account and session key for type 1 and the yyyyMMdd dates from initData. Unlike
		// the contract list, it passes no row limit and no extra "2" argument.
		TradeRequests.sendPasswordRequest("Z", LoginSession
				.getAccountByType(1), LoginSession
				.getSessionKeyByType(1), LoginSession
				.getFirstExtraFlag(), startDateText, endDateText, queryCallback,
				"jy_ydgh_pzxxcx");
		// Scrolls to the top and empties the list before super.onResume, so earlier rows are
		// cleared each time the request is sent.
		resultListView.setScrollPosition(0);
		resultListView.refresh();
		// 刷新页面
		String[][] tmpRows = new String[0][stringColumns];
		resultAdapter.setData(tmpRows, intRows);
		resultAdapter.notifyDataSetInvalidated();
		super.onResume();
	}
}
