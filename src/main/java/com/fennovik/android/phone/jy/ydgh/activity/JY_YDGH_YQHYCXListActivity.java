/*
 * Shows query results in a 27-column table. initData reads the start and end dates that an earlier
 * page placed in AppState.extraBundle, hides the search area of the shared layout, and binds a
 * JYSLVAdapter to the empty arrays made in the constructor. Each onResume shows the loading dialog
 * and sends the query through TradeRequests to the YqhyCxListResponseHandler held in request. It
 * then empties the table so that only the new reply fills it. Back navigation leads to page 1121,
 * and the title view leads to page 1129.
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

/**
 * 延期合约查询列表
 */
public class JY_YDGH_YQHYCXListActivity extends JYQueryActivity {

	/**
	 * Used only for the width of the empty array in onResume. It equals columnCount.
	 */
	private int displayColumnCount 				= 27;
	private String startDate;
	private String endDate;
	//显示用参数(可适时变化)
	int[][] cellValues;
	//初始化参数(定死就可以)
	int columnCount = 27;
	String[][] cellStrings;
	private LinearLayout hiddenLayout;
	//request
	private YqhyCxListResponseHandler request;

	public JY_YDGH_YQHYCXListActivity() {
		super();
		// Zero-row arrays with columnCount columns give the adapter a valid empty table until a
		// reply arrives.
		cellStrings = new String[0][columnCount];
		cellValues = new int[0][columnCount];
		request = new YqhyCxListResponseHandler(this,JY_YDGH_YQHYCXListActivity.this);
		// 1130 is not 1020, so both back paths below open page 1121 instead of the base behaviour.
		pageIndex = 1130;
		setTabBarEnabled(false);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_bb_query_result;
	}

	@Override
	protected final void onBackClick(View v) {
		TradeTimeoutConfig.markActivity();
		// The base back behaviour runs only when pageIndex is 1020. The constructor sets 1130, so
		// otherwise back reopens page 1121 with the shared bundle.
		if(pageIndex == 1020){
			super.onBackClick(v);
		}else{
			openActivity(1121, AppState.extraBundle, -1, true);
		}
	}

	@Override
	protected final void initView() {
		super.initView();
		
		titleLabel.setText("延期合约查询");
		titleLabel.setEnabled(false);
		this.setTitleView(titleView);
	}

	@Override
	protected final void onTitleViewReady(View v) {
		TradeTimeoutConfig.markActivity();
		openActivity(1129, AppState.extraBundle, -1, true);
	}

	@Override
	protected final void initData() {
		super.initData();
		// These keys must already be in AppState.extraBundle, put there by the page that opened
		// this one. The values are passed unchanged to the request in onResume.
		startDate = AppState.extraBundle.getString("JY_YDGH_YQHYCX_START_DATE");
		endDate = AppState.extraBundle.getString("JY_YDGH_YQHYCX_END_DATE");
		//控制搜索界面
		hiddenLayout = (LinearLayout)findViewById(R.id.jy_bb_query_hidelayout);
		// The shared query layout's search area is hidden, because this page only shows results.
		hiddenLayout.setVisibility(View.GONE);
		resultListView = (ScrollListView) findViewById(R.id.jy_bb_query_result_list_listview);
		if(resultListView!=null)
		{
			// The adapter is created only when the list view is found, and it starts with the
			// constructor's empty arrays.
			resultAdapter = new JYSLVAdapter(this, TableFormatter.getContractTitles(), cellStrings ,cellValues, columnCount ,null);
			resultListView.bindAdapter(resultAdapter);
		}
	}


	/** 返回键处理 */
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
		// Cancels any toast still showing before the screen goes to the background.
		ToastUtil.cancel();
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		showLoading(this);
		// Read from resources on every resume and passed to the request unchanged.
		int lendar = ResourceHelper.getInteger(R.integer.qsrq);
		System.out.println("");
		// Uses the account and session key stored for type 1. The reply is delivered to the
		// handler held in request.
		TradeRequests.sendDetailedRequest("Z",
				LoginSession.getAccountByType(1), LoginSession.getSessionKeyByType(1), LoginSession.getFirstExtraFlag(),
				startDate, endDate,"1", lendar, request, "jy_ydgh_dghhycx");

		resultListView.setScrollPosition(0);
		resultListView.reset();
		// The table is emptied right after the request is sent, so rows from a previous visit are
		// gone while the reply is pending.
		resultAdapter.setTableData(new String[0][this.displayColumnCount], cellValues);
		resultAdapter.notifyDataSetInvalidated();
		super.onResume();
	}
}
