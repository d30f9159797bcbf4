/*
 * Shows query results in a 15-column table. initData reads the start and end dates that an earlier
 * page left in AppState.extraBundle, hides the search area of the shared layout, and binds a
 * JYSLVAdapter to the empty arrays made in the constructor. Each onResume shows the loading dialog
 * and sends the query through TradeRequests.sendPasswordRequest to the PzxxCxListResponseHandler
 * held in request. It then clears the table until the reply arrives. Back navigation leads to page
 * 1121, and the title view leads to page 1125.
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

/**
 * 展示品种信息查询的查询结果
 */
public class MyJY_YDGH_PZXXCXListActivity extends JYQueryActivity {
	//初始化参数
	int columnCount 					= 15;
	//显示参数
	int[][] cellValues;
	String[][] cellStrings;
	int displayColumnCount = 15;
	//控制搜索界面
	private LinearLayout hiddenLayout;
	private String startDate;
	private String endDate;
	//request
	private PzxxCxListResponseHandler request;
	public MyJY_YDGH_PZXXCXListActivity() {
		super();
		// Both arrays start with zero rows. They are 15 wide because displayColumnCount and
		// columnCount are both 15.
		cellStrings = new String[0][displayColumnCount];
		cellValues = new int[0][columnCount];
		request = new PzxxCxListResponseHandler(this, MyJY_YDGH_PZXXCXListActivity.this);
		// 1126 is not 1020, so both back paths open page 1121.
		pageIndex = 1126;
		setTabBarEnabled(false);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_bb_query_result;
	}
	
	@Override
	protected final void onBackClick(View v) {
		TradeTimeoutConfig.markActivity();
		// Only pageIndex 1020 falls back to the base back handling. With 1126 set in the
		// constructor, back reopens page 1121.
		if(pageIndex == 1020){
			super.onBackClick(v);
		}else{
			openActivity(1121, AppState.extraBundle, -1, true);
		}
	}

	@Override
	protected final void initView() {
		super.initView();
		
		titleLabel.setText("品种信息查询");
		titleLabel.setEnabled(false);
		// The right button is hidden only if the base layout supplies one.
		if (rightButton != null) {
			rightButton.setVisibility(View.GONE);
		}
		this.setTitleView(titleView);
	}
	
	@Override
	protected final void onTitleViewReady(View v) {
		TradeTimeoutConfig.markActivity();
		openActivity(1125, AppState.extraBundle, -1, true);
	}
	
	@Override
	protected final void initData() {
		super.initData();
		// The page that opens this one must have put these keys in AppState.extraBundle. The
		// values go unchanged into the request in onResume.
		startDate = AppState.extraBundle.getString("JY_YDGH_PZXXCX_START_DATE");
		endDate = AppState.extraBundle.getString("JY_YDGH_PZXXCX_END_DATE");
		//控制搜索界面
		hiddenLayout = (LinearLayout)findViewById(R.id.jy_bb_query_hidelayout);
		hiddenLayout.setVisibility(View.GONE);
		resultListView = (ScrollListView) findViewById(R.id.jy_bb_query_result_list_listview);
		if(resultListView!=null)
		{
			// The adapter is created only when the list view is found. The empty arrays from the
			// constructor keep it valid until data arrives.
			resultAdapter = new JYSLVAdapter(this, TableFormatter.getPzxxColumns(), cellStrings ,cellValues, columnCount ,null);
			resultListView.bindAdapter(resultAdapter);
		}
	}
	
	/**
	 * 返回键处理
	 */
	@Override
	public final void onBackKey() {
		TradeTimeoutConfig.markActivity();
		// Applies the same rule as onBackClick to the hardware back key.
		if(pageIndex == 1020){
			super.onBackKey();
		}else{
			openActivity(1121, AppState.extraBundle, -1, true);
		}
	}
	
	@Override
	protected void onPause() {
		// Cancels any toast still showing so it does not stay on screen after the page is left.
		ToastUtil.cancel();
		super.onPause();
	}
	
	@Override
	protected void onResume() 
	{
		showLoading(this);
		// Uses the account and session key for type 1 and the stored dates. Unlike the 延期合约 list,
		// this call takes no extra integer argument. The reply goes to the handler held in
		// request.
		TradeRequests.sendPasswordRequest("Z",
				LoginSession.getAccountByType(1), LoginSession.getSessionKeyByType(1), LoginSession.getFirstExtraFlag(),
				startDate, endDate, request, "jy_ydgh_pzxxcx");
		
		resultListView.setScrollPosition(0);
		resultListView.reset();
		// The table is emptied right after sending, so old rows are cleared while the reply is
		// pending.
		resultAdapter.setTableData(new String[0][this.displayColumnCount], cellValues);
		resultAdapter.notifyDataSetInvalidated();
		super.onResume();
	}
}
